/*
 * Registers the controller's receiver on its Activity so it hears package-added broadcasts.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * 注册安装结果监听
 */
final class ReceiverRegisterTask implements Runnable {

	/* InstallController */
	private InstallController controller;

	/* 构造 */
	ReceiverRegisterTask(InstallController controller) {
		this.controller = controller;
	}

	/* Runnable */
	@Override
	public final void run() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		// Package broadcasts carry a package: data URI, so without this scheme the filter would
		// match none of them.
		iFilter.addDataScheme("package");
		controller.activity.registerReceiver(controller.receiver, iFilter);
	}

}
