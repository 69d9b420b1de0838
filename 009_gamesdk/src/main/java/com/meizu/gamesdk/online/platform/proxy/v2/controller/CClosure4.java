package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * The request task of BaseController: its response stub (CClosure4x1) and its exception
 * runnables (CClosure4x2/4x3) reach the controller through it. The program's requests run on
 * core.controller.AccountAuthTask, the same role.
 */
final class CClosure4 {

	/* BaseController */
	final BaseController controller;

	/* 构造 */
	CClosure4(BaseController controller) {
		this.controller = controller;
	}

}
