package com.meizu.gamesdk.online.platform.proxy.v2;

import android.app.Activity;

import com.meizu.gamesdk.online.platform.IGameBar;
import com.meizu.gamesdk.online.platform.proxy.v2.session.GameBarPlatform;

/**
 * GameBar代理
 * Maps each Activity lifecycle call one-to-one onto GameBarPlatform. Activity create initializes
 * the bar with the service.
 */
public final class GameBarProxy implements IGameBar {

	/* GameBar控制器 */
	private GameBarPlatform controller;

	/* 构造 */
	public GameBarProxy(Activity activity, int gravity) {
		// Gravity is passed through unchecked: the android Gravity flags MzGameBarPlatform mapped
		// its corner constants to.
		controller = new GameBarPlatform(activity, gravity);
	}

	/* Activity.onCreate */
	@Override
	public final void onActivityCreate() {
		// Each lifecycle and visibility call is forwarded to the controller, so the host activity
		// must call them from its matching callbacks.
		controller.initService();
	}

	/* Activity.onDestroy */
	@Override
	public final void onActivityDestroy() {
		controller.release();
	}

	/* Activity.onResume */
	@Override
	public final void onActivityResume() {
		controller.onActivityResume();
	}

	/* Activity.onPause */
	@Override
	public final void onActivityPause() {
		controller.onActivityPause();
	}

	/* 显示GameBar */
	@Override
	public final void showGameBar() {
		controller.showGameBar();
	}

	/* 隐藏GameBar */
	@Override
	public final void hideGameBar() {
		controller.hideGameBar();
	}

}
