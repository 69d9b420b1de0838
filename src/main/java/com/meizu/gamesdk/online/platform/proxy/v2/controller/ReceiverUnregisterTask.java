/*
 * Unregisters the controller's install receiver from its Activity.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.util.Log;

/**
 * 注销安装结果监听
 */
final class ReceiverUnregisterTask implements Runnable {

	/* InstallController */
	private InstallController controller;

	/* 构造 */
	ReceiverUnregisterTask(InstallController controller) {
		this.controller = controller;
	}

	/* Runnable */
	@Override
	public final void run() {
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
		// for example on a second call; that is logged and ignored.
		try {
			controller.activity.unregisterReceiver(controller.receiver);
		} catch (Exception e) {
			Log.w("AI", e);
		}
	}

}
