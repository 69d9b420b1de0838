package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.os.IBinder;

import com.meizu.gamebar.IMzGameBarService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;

/**
 * GameBar服务的Binder转换
 */
final class EClosure2 implements ServiceConnector.BinderConverter {

	@Override
	public final Object convert(IBinder binder) {
		// Turns the raw binder into the GameBar service proxy.
		return IMzGameBarService.Stub.asInterface(binder);
	}

}
