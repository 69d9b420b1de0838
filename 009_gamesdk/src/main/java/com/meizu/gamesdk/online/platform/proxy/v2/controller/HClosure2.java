package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * The logout task of LogoutController; its runnables (HClosure2x1/2x2) log a failed logout. The
 * program's logout runs in core.controller.LogoutController, the same role.
 */
final class HClosure2 {

	final LogoutController controller;

	HClosure2(LogoutController controller) {
		this.controller = controller;
	}

}
