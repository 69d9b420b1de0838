/*
 * Contract for a floating game bar bound to one Activity. Callers forward its four lifecycle
 * callbacks and show or hide the bar, and the constants name its screen corner.
 */
package com.meizu.gamesdk.online.platform;

/**
 * GameBar
 */
public interface IGameBar {

	public static final int GRAVITY_LEFT_TOP = 1;

	public static final int GRAVITY_LEFT_BOTTOM = 2;

	public static final int GRAVITY_RIGHT_TOP = 3;

	public static final int GRAVITY_RIGHT_BOTTOM = 4;

	/* Activity.onCreate */
	void onActivityCreate();

	/* Activity.onDestroy */
	void onActivityDestroy();

	/* Activity.onResume */
	void onActivityResume();

	/* Activity.onPause */
	void onActivityPause();

	/* 显示GameBar */
	void showGameBar();

	/* 隐藏GameBar */
	void hideGameBar();

}
