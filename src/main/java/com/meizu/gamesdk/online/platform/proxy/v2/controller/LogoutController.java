/*
 * Holds the context for a logout and prepares a ServiceConnector to the account authentication
 * service in the game center service package, tagged with the calling app's package name.
 * logServiceException records failures under the LogoutController tag.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;

public final class LogoutController {

	Context context;
	ServiceConnector<IAccountAuthService> binder;

	public LogoutController(Context context) {
		this.context = context;
		ServiceConnector.BinderConverter convert = new ServiceConnector.BinderConverter() {
			@Override
			public Object convert(IBinder binder) {
				return IAccountAuthService.Stub.asInterface(binder);
			}
		};
		binder = new ServiceConnector<IAccountAuthService>(context, convert,
				"com.meizu.account.auth.service", "com.meizu.gamecenter.service",
				context.getApplicationContext().getPackageName());
	}

	static void logServiceException() {
		Log.e("LogoutController", "service exception");
	}

}
