package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * The init task of InitController; its runnables (InitControllerErrorTask,
 * InitControllerNoServiceTask) log a failed init. The program's init runs in
 * session.AccountAuthController, the same role.
 */
final class InitControllerTask {

	final InitController controller;

	InitControllerTask(InitController controller) {
		this.controller = controller;
	}

}
