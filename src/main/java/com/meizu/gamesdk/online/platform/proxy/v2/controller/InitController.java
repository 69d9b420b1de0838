/*
 * Holds the context and app info for SDK initialization and prepares a ServiceConnector to the
 * account authentication service in the game center service package. Static helpers read another
 * package's version code or name through PackageManager and log service errors.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.model.model.AppInfo;

public final class InitController {

	Context context;
	AppInfo appInfo;
	ServiceConnector<IAccountAuthService> binder;

	public InitController(Context context, AppInfo appInfo) {
		this.context = context;
		this.appInfo = appInfo;
		ServiceConnector.BinderConverter convert = new ServiceConnector.BinderConverter() {
			@Override
			public Object convert(IBinder binder) {
				return IAccountAuthService.Stub.asInterface(binder);
			}
		};
		// The caller's own package name is passed so the service can identify which app is
		// connecting.
		binder = new ServiceConnector<IAccountAuthService>(context, convert,
				"com.meizu.account.auth.service", "com.meizu.gamecenter.service",
				context.getApplicationContext().getPackageName());
	}

	/**
	 * Returns 0 when lookup throws; for example, a package that is not installed raises
	 * NameNotFoundException, which is caught and logged here.
	 */
	static int getVersionCode(String packageName, Context context) {
		try {

			PackageManager mPackageMgr = context.getPackageManager();

			PackageInfo info = mPackageMgr.getPackageInfo(packageName, 0);
			return info.versionCode;
		} catch (Exception e) {
			Log.w("InitController", e);
		}
		return 0;

	}

	/**
	 * Returns an empty string on failure.
	 */
	static String getVersionName(String packageName, Context context) {
		try {

			PackageManager mPackageMgr = context.getPackageManager();

			PackageInfo info = mPackageMgr.getPackageInfo(packageName, 0);
			return info.versionName;
		} catch (Exception e) {
			Log.w("InitController", e);
		}
		return "";
	}

	static void logServiceException() {
		Log.e("InitController", "service exception");
	}

}
