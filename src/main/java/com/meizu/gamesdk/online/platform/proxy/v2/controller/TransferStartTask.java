/*
 * Launches the transfer activity of the game center service package from the controller's context.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

/**
 * 启动中转界面
 */
final class TransferStartTask implements Runnable {

	/* BaseController */
	private BaseController controller;

	/* 构造 */
	TransferStartTask(BaseController controller) {
		this.controller = controller;
	}

	/* Runnable */
	@Override
	public final void run() {
		// Any launch failure, such as the component not being installed, is logged and not
		// rethrown.
		try {
			ComponentName com = new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity");
			Intent intent = new Intent();
			// NEW_TASK is required because the context may not be an Activity, and starting an
			// activity from a non-Activity context without it throws.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(com);
			controller.context.startActivity(intent);
		} catch (Exception e) {
			Log.w("BaseController", e);
		}
	}

}
