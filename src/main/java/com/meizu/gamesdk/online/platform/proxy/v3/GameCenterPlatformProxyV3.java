/*
 * Implements IGameCenterPlatform by delegating every call to GameCenterPlatformImpl, which is
 * loaded by name from the plugin session's class loader and created through its no-argument
 * constructor. Construction throws a RuntimeException unless EnvHelperV3 reports the v3
 * environment ready. Once the instance exists, the constructor builds an SDKSupportProxy so that
 * the plugin receives a Bundle carrying sdk_version.
 */
package com.meizu.gamesdk.online.platform.proxy.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;

public class GameCenterPlatformProxyV3 implements IGameCenterPlatform {
	private IGameCenterPlatform mGameCenterPlatform;
	/**
	 * Both stay empty strings until init has returned normally; if the delegate's init throws,
	 * they keep their earlier values.
	 */
	private String mAppId = "";
	private String mAppKey = "";
	
	public GameCenterPlatformProxyV3(Context context) {
		if (!EnvHelperV3.checkEnvironment(context)) {
			throw new RuntimeException("v3 environment is not ready!");
		}

		ServerSession ss = ServerRegistry.getSession();
		if (ss == null) {
			Log.e(GameCenterPlatformProxyV3.class.getSimpleName(), "plugin info is null");
		}
		try {
			Class<?> clazz = ((ClassLoader)ss.classLoader).loadClass("com.meizu.gameservice.online.platform.GameCenterPlatformImpl");
			mGameCenterPlatform = (IGameCenterPlatform)clazz.newInstance();
			
			SDKSupportProxy sdkSupportProxy = new SDKSupportProxy(context);
			// Passing null makes SDKSupportProxy create a new Bundle that holds only sdk_version
			// before handing it on.
			sdkSupportProxy.setExtra(null);
		} catch (Throwable e) {
			 // A failed load or instantiation leaves as its own checked exception, for example
			 // InstantiationException, not as a RuntimeException.
			 throw rethrowUnchecked(e);
		}
	}

	@Override
	public void init(Context context, String appId, String appKey) {
		mGameCenterPlatform.init(context, appId, appKey);
		mAppId = appId;
		mAppKey = appKey;
	}

	@Override
	public void login(Activity activity, MzLoginListener loginCallbackListener) {
		mGameCenterPlatform.login(activity, loginCallbackListener);
	}

	@Override
	public void payOnline(Activity activity, Bundle bundle, MzPayListener callbackListener) {
		mGameCenterPlatform.payOnline(activity, bundle, callbackListener);
	}


	@Override
	public void logout(Context activity) {
		mGameCenterPlatform.logout(activity);
	}

	@Override
	public void loginPayGame(Activity activity, MzLoginListener loginCallbackListener) {
		mGameCenterPlatform.loginPayGame(activity, loginCallbackListener);
	}

	@Override
	public void logout(Context context, MzLoginListener listener) {
		mGameCenterPlatform.logout(context, listener);
	}

	@Override
	public void exitSDK(Activity activity, MzExitListener listener) {
		mGameCenterPlatform.exitSDK(activity, listener);
	}

	@Override
	public void authenticateID(Activity activity, MzAuthenticateListener listener) {
		mGameCenterPlatform.authenticateID(activity, listener);
	}

	@Override
	public void submitRoleInfo(Activity activity, Bundle bundle) {
		mGameCenterPlatform.submitRoleInfo(activity, bundle);
	}

	@Override
	public void setMzAuthenticateListener(Activity activity, MzAuthenticateListener listener) {
		mGameCenterPlatform.setMzAuthenticateListener(activity, listener);
	}

	// Rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T erases to Throwable, so it never fails and a checked exception escapes
		// without a throws clause; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
	
}
