package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class FClosure2x2 implements Runnable {

	private FClosure2 parent;

	FClosure2x2(FClosure2 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Same as FClosure2x1: only logs the exception.
		InitController controller = parent.controller;
		InitController.access$900();
	}

}
