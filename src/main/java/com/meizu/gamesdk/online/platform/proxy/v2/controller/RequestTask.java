package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * The request task of BaseController: its response stub (RequestResponse) and its exception
 * runnables (RequestErrorTask, RequestNoServiceTask) reach the controller through it. The program's requests run on
 * core.controller.AccountAuthTask, the same role.
 */
final class RequestTask {

	/* BaseController */
	final BaseController controller;

	/* 构造 */
	RequestTask(BaseController controller) {
		this.controller = controller;
	}

}
