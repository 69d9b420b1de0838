/*
 * Turns the IBinder received when the account authentication service connects into its AIDL
 * interface, so ServiceConnector can hand out a typed proxy.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.os.IBinder;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;

/**
 * 账号认证服务的Binder转换
 */
final class AccountAuthBinderConverter implements ServiceConnector.BinderConverter {

	@Override
	public final Object convert(IBinder binder) {
		return IAccountAuthService.Stub.asInterface(binder);
	}

}
