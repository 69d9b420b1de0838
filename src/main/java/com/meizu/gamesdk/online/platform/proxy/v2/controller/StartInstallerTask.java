/*
 * Opens the system package installer for the APK file at the controller's path, from the
 * controller's Activity.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 启动安装界面
 */
final class StartInstallerTask implements Runnable {

	/* InstallController */
	private InstallController controller;

	/* 构造 */
	StartInstallerTask(InstallController controller) {
		this.controller = controller;
	}

	/* Runnable */
	@Override
	public final void run() {
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The file URI plus the package-archive MIME type is what lets the installer activity
		// match this intent.
		i.setDataAndType(Uri.fromFile(new File(controller.apkPath)), "application/vnd.android.package-archive");
		controller.activity.startActivity(i);
	}

}
