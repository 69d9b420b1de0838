/*
 * Forwards each call of the game-center platform contract to one GameSdkProxy, renaming where the
 * two differ: payOnline goes to pay, exitSDK to exit, authenticateID to authenticate and
 * setMzAuthenticateListener to setAuthenticateListener.
 */
package com.meizu.gamesdk.online.platform.proxy.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.proxy.v2.session.GameSdkProxy;

/**
 * GameCenterPlatformProxyV2
 * Adapter that maps the generic platform interface onto GameSdkProxy's version-2 methods.
 * No arguments are checked here.
 */
public class GameCenterPlatformProxyV2 implements IGameCenterPlatform {

	/**
	 * Every interface call is forwarded to this single GameSdkProxy, created with this proxy.
	 */
	private GameSdkProxy mGameCenterPlatform;

	/**
	 * The proxy is built eagerly here, so every method can use it from the first call on.
	 */
	public GameCenterPlatformProxyV2() {
		mGameCenterPlatform = new GameSdkProxy();
	}

	@Override
	public void init(Context context, String appId, String appKey) {
		mGameCenterPlatform.init(context, appId, appKey);
	}

	@Override
	public void login(Activity activity, MzLoginListener listener) {
		mGameCenterPlatform.login(activity, listener);
	}

	@Override
	public void loginPayGame(Activity activity, MzLoginListener listener) {
		// Routed to the SDK's separate paid-game login entry rather than to login.
		mGameCenterPlatform.loginPayGame(activity, listener);
	}

	@Override
	public void payOnline(Activity context, Bundle params, MzPayListener listener) {
		// The params bundle and listener go to the SDK's pay unchanged.
		mGameCenterPlatform.pay(context, params, listener);
	}

	@Override
	@Deprecated
	public void logout(Context context) {
		// The deprecated one-argument logout passes a null listener, so no logout result reaches
		// the caller.
		mGameCenterPlatform.logout(context, null);
	}

	@Override
	public void logout(Context context, MzLoginListener listener) {
		mGameCenterPlatform.logout(context, listener);
	}

	@Override
	public void exitSDK(Activity context, MzExitListener listener) {
		// The listener receives whatever exit result the SDK's exit reports.
		mGameCenterPlatform.exit(context, listener);
	}

	@Override
	public void authenticateID(Activity context, MzAuthenticateListener listener) {
		mGameCenterPlatform.authenticate(context, listener);
	}

	@Override
	public void submitRoleInfo(Activity activity, Bundle bundle) {
		mGameCenterPlatform.submitRoleInfo(activity, bundle);
	}

	@Override
	public void setMzAuthenticateListener(Activity activity, MzAuthenticateListener listener) {
		// The activity argument is dropped; only the listener is passed on.
		mGameCenterPlatform.setAuthenticateListener(listener);
	}

}
