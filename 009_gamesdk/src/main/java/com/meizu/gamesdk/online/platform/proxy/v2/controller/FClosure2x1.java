package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class FClosure2x1 implements Runnable {

	private FClosure2 parent;

	FClosure2x1(FClosure2 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// The controller is read but not used; the call only logs.
		InitController controller = parent.controller;
		InitController.access$900();
	}

}
