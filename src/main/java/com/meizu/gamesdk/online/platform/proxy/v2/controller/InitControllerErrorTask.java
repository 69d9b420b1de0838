/*
 * Runnable that reports an init service failure by writing InitController's error log line.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class InitControllerErrorTask implements Runnable {

	private InitControllerTask parent;

	InitControllerErrorTask(InitControllerTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		InitController controller = parent.controller;
		InitController.logServiceException();
	}

}
