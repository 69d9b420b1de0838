package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * The logout task of LogoutController; its runnables (LogoutControllerErrorTask,
 * LogoutControllerNoServiceTask) log a failed logout. The program's logout runs in
 * core.controller.LogoutController, the same role.
 */
final class LogoutControllerTask {

	final LogoutController controller;

	LogoutControllerTask(LogoutController controller) {
		this.controller = controller;
	}

}
