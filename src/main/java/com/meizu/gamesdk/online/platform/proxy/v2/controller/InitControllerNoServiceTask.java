package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class InitControllerNoServiceTask implements Runnable {

	private InitControllerTask parent;

	InitControllerNoServiceTask(InitControllerTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Same as InitControllerErrorTask: only logs the exception.
		InitController controller = parent.controller;
		InitController.logServiceException();
	}

}
