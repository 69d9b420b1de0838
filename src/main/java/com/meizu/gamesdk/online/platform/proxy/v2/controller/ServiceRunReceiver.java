/*
 * On any broadcast it first releases the controller, then unregisters the controller's receiver
 * from the application context, so that receiver must have been registered through the application
 * context.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到广播后释放并注销自身
 */
final class ServiceRunReceiver extends BroadcastReceiver {

	/* BaseController */
	private BaseController controller;

	/* 构造 */
	ServiceRunReceiver(BaseController controller) {
		this.controller = controller;
	}

	/* BroadcastReceiver */
	@Override
	public final void onReceive(Context context, Intent intent) {
		controller.release();
		controller.context.getApplicationContext().unregisterReceiver(controller.receiver);
	}

}
