package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.online.platform.proxy.v2.impl.binder.ServiceBinder;

/**
 * Holds a binding to the account auth service used for logout.
 */
public final class LogoutController {

	Context context;
	ServiceBinder<IAccountAuthService> binder;

	public LogoutController(Context context) {
		this.context = context;
		ServiceBinder.BinderConverter convert = new ServiceBinder.BinderConverter() {
			@Override
			public Object convert(IBinder binder) {
				return IAccountAuthService.Stub.asInterface(binder);
			}
		};
		binder = new ServiceBinder<IAccountAuthService>(context, convert,
				"com.meizu.account.auth.service", "com.meizu.gamecenter.service",
				context.getApplicationContext().getPackageName());
	}

	/**
	 * Only logs the service failure; nothing else is told about it.
	 */
	static void access$600() {
		Log.e("LogoutController", "service exception");
	}

}
