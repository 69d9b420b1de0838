/*
 * Forwards each game bar lifecycle and show/hide call to an IGameBar loaded from the plugin
 * session's class loader. The constructor first requires EnvHelperV3 to report the v3 environment
 * ready. It then loads GameBarPlatformImpl by name and gets the instance from its static
 * getInstance(Activity, int), and every later method delegates to that instance.
 */
package com.meizu.gamesdk.online.platform.proxy.v3;

import android.app.Activity;
import android.util.Log;

import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.gamesdk.online.platform.IGameBar;

import java.lang.reflect.Method;

public class GameBarPlatformProxyV3 implements IGameBar {
	private IGameBar mGameBar;
	
	public GameBarPlatformProxyV3(Activity activity,int status) {
		if (!EnvHelperV3.checkEnvironment(activity)) {
			throw new RuntimeException("v3 environment is not ready!");
		}

		ServerSession ss = ServerRegistry.getSession();
		if (ss == null) {
			Log.e(GameCenterPlatformProxyV3.class.getSimpleName(), "plugin info is null");
		}

		try {
			Class<?> clazz = ((ClassLoader)ss.classLoader).loadClass("com.meizu.gameservice.online.platform.GameBarPlatformImpl");
			Method m = clazz.getDeclaredMethod("getInstance", Activity.class, int.class);
			// Method.invoke ignores the receiver for a static method, so passing clazz here has no
			// effect.
			mGameBar = (IGameBar)m.invoke(clazz, activity, status);
		} catch (Throwable e) {
			// Reflection failures such as ClassNotFoundException or InvocationTargetException
			// leave the constructor as they are, without being wrapped or declared.
			throw rethrowUnchecked(e);
		}
	}

	
	@Override
	public void onActivityCreate() {
		mGameBar.onActivityCreate();
	}

	@Override
	public void onActivityDestroy() {
		mGameBar.onActivityDestroy();
	}

	@Override
	public void onActivityResume() {
		mGameBar.onActivityResume();
	}

	@Override
	public void onActivityPause() {
		mGameBar.onActivityPause();
	}

	@Override
	public void showGameBar() {
		mGameBar.showGameBar();
	}

	@Override
	public void hideGameBar() {
		mGameBar.hideGameBar();
	}

	// Rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
