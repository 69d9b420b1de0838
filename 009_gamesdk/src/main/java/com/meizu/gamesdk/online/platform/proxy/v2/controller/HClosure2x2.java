package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class HClosure2x2 implements Runnable {

	private HClosure2 parent;

	HClosure2x2(HClosure2 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Same as HClosure2x1: only logs.
		LogoutController controller = parent.controller;
		LogoutController.access$600();
	}

}
