/*
 * Runnable that reports a logout service failure by writing LogoutController's error log line.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class LogoutControllerErrorTask implements Runnable {

	private LogoutControllerTask parent;

	LogoutControllerErrorTask(LogoutControllerTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		LogoutController controller = parent.controller;
		LogoutController.logServiceException();
	}

}
