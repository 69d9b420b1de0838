/*
 * Runnable that hands a failed account-service request to the owning controller's
 * onServiceException.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * 服务异常回调
 */
final class RequestErrorTask implements Runnable {

	/* RequestTask */
	private RequestTask parent;

	/* 构造 */
	RequestErrorTask(RequestTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.controller.onServiceException();
	}

}
