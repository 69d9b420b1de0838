package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamebar.IMzGameBarService;

/**
 * 初始化GameBar服务
 */
final class EClosure3 implements Runnable {

	/* GameBarController */
	private GameBarController controller;

	/* 重力 */
	private int gravity;

	/* 构造 */
	EClosure3(GameBarController controller, int gravity) {
		this.controller = controller;
		this.gravity = gravity;
	}

	/* Runnable */
	@Override
	public final void run() {
		// Does nothing if the service is not bound yet or the activity is gone; a remote failure
		// is only logged.
		IMzGameBarService service = controller.binder.getService();
		if (service != null) {
			try {
				Activity activity = controller.activity;
				if (activity != null) {
					// Adds the gravity to the base parameters from access$800 before init.
					Bundle params = GameBarController.access$800(controller);
					params.putInt("gamebar_gravity", gravity);
					service.init(params);
				}
			} catch (Exception e) {
				Log.w("GameBarPlatformImpl", e);
			}
		}
	}

}
