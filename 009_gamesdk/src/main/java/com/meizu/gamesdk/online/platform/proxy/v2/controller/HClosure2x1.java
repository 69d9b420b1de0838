package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class HClosure2x1 implements Runnable {

	private HClosure2 parent;

	HClosure2x1(HClosure2 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Only logs; the local controller is not used.
		LogoutController controller = parent.controller;
		LogoutController.access$600();
	}

}
