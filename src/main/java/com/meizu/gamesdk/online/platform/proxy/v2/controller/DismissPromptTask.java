/*
 * Closes the install-failed prompt dialog stored on the InstallController, if one has been shown.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class DismissPromptTask implements Runnable {

	/* InstallController */
	private InstallController controller;

	/* 构造 */
	DismissPromptTask(InstallController controller) {
		this.controller = controller;
	}

	/* Runnable */
	@Override
	public final void run() {
		// Null until InstallFailedPromptTask has shown the dialog and stored it.
		if (controller.dialog != null) {
			controller.dialog.dismiss();
		}
	}

}
