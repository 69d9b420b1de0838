package com.meizu.gamesdk.online.platform.proxy.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.proxy.v2.controller.GameCenterController;

/**
 * GameCenterPlatformProxyV2
 */
public class GameCenterPlatformProxyV2 implements IGameCenterPlatform {

	/**
	 * Every interface call is forwarded to this controller unchanged.
	 */
	private GameCenterController mGameCenterPlatform;

	public GameCenterPlatformProxyV2() {
		mGameCenterPlatform = new GameCenterController();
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
	public void payOnline(Activity context, Bundle params, MzPayListener listener) {
		mGameCenterPlatform.payOnline(context, params, listener);
	}

	/**
	 * The deprecated form forwards a null listener, so the controller gets no logout callback to
	 * report to.
	 */
	@Override
	@Deprecated
	public void logout(Context context) {
		mGameCenterPlatform.logout(context, null);
	}

	@Override
	public void logout(Context context, MzLoginListener listener) {
		mGameCenterPlatform.logout(context, listener);
	}

	@Override
	public void exitSDK(Activity context, MzExitListener listener) {
		mGameCenterPlatform.exitSDK(context, listener);
	}

	@Override
	public void authenticateID(Activity context, MzAuthenticateListener listener) {
		mGameCenterPlatform.authenticateID(context, listener);
	}

}
