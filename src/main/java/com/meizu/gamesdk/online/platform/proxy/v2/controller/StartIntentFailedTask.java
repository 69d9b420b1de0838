/*
 * Runnable used when the controller could not start an intent; it falls back to the controller's
 * service-exception handling.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * 服务异常回调
 */
final class StartIntentFailedTask implements Runnable {

	/* BaseController */
	private BaseController controller;

	/* 构造 */
	StartIntentFailedTask(BaseController controller) {
		this.controller = controller;
	}

	/* Runnable */
	@Override
	public final void run() {
		controller.onServiceException();
	}

}
