package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * The init task of InitController; its runnables (FClosure2x1/2x2) log a failed init. The
 * program's init runs in session.AccountAuthController, the same role.
 */
final class FClosure2 {

	final InitController controller;

	FClosure2(InitController controller) {
		this.controller = controller;
	}

}
