/*
 * Shows the dialog telling the user the framework install was cancelled. The button and any cancel
 * event run the same cleanup: they unregister the install receiver and call wakeInstallWaiters on
 * the controller.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 安装失败提示
 */
final class InstallFailedPromptTask implements Runnable {

	/* InstallController */
	final InstallController controller;

	/* 构造 */
	InstallFailedPromptTask(InstallController controller) {
		this.controller = controller;
	}

	/* Runnable */
	@Override
	public final void run() {
		// The controller's Activity is used so the dialog attaches to that Activity's window.
		Activity context = controller.activity;

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialog, int which) {
				// Both listeners do the same two steps in the same order, so the outcome does not
				// depend on how the dialog closes.
				InstallController.unregisterReceiver(controller);
				InstallController.wakeInstallWaiters(controller);
			}
		};

		DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
			@Override
			public final void onCancel(DialogInterface dialog) {
				InstallController.unregisterReceiver(controller);
				InstallController.wakeInstallWaiters(controller);
			}
		};

		String confirmation = "确定";
		String msg = "您取消了安装";
		String title = "星辰游戏框架安装失败";

		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		if (title.length() > 0) {
			builder.setTitle(title);
		}
		builder.setMessage(msg);
		builder.setPositiveButton(confirmation, listener);
		// With cancelable off, back presses and outside touches don't cancel the dialog; the
		// cancel listener still runs on a programmatic cancel, while a plain dismiss, as in
		// DismissPromptTask, triggers neither listener.
		builder.setCancelable(false);
		builder.setOnCancelListener(cancelListener);
		// Kept on the controller so DismissPromptTask can dismiss it later.
		controller.dialog = builder.show();

	}

}
