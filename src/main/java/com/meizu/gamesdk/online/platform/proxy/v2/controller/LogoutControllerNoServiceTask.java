package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class LogoutControllerNoServiceTask implements Runnable {

	private LogoutControllerTask parent;

	LogoutControllerNoServiceTask(LogoutControllerTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Same as LogoutControllerErrorTask: only logs.
		LogoutController controller = parent.controller;
		LogoutController.logServiceException();
	}

}
