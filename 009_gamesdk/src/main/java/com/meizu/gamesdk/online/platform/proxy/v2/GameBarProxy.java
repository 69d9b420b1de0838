package com.meizu.gamesdk.online.platform.proxy.v2;

import android.app.Activity;

import com.meizu.gamesdk.online.platform.IGameBar;
import com.meizu.gamesdk.online.platform.proxy.v2.controller.GameBarController;

/**
 * GameBar代理
 */
public final class GameBarProxy implements IGameBar {

	/* GameBar控制器 */
	private GameBarController controller;

	/* 构造 */
	public GameBarProxy(Activity activity, int gravity) {
		// Gravity is passed through unchecked; the IGameBar corner constants 1 to 4 are the
		// expected values.
		controller = new GameBarController(activity, gravity);
	}

	/* Activity.onCreate */
	@Override
	public final void onActivityCreate() {
		// Each lifecycle and visibility call is forwarded to the controller, so the host activity
		// must call them from its matching callbacks.
		controller.onActivityCreate();
	}

	/* Activity.onDestroy */
	@Override
	public final void onActivityDestroy() {
		controller.onActivityDestroy();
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
