/*
 * Handles a request that found no service: if the controller is set to use the transfer activity
 * it opens it, otherwise it reports a service exception.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class RequestNoServiceTask implements Runnable {

	/* RequestTask */
	private RequestTask parent;

	/* 构造 */
	RequestNoServiceTask(RequestTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		if (parent.controller.useTransferActivity) {
			parent.controller.startTransfer(parent.controller.context);
		} else {
			parent.controller.onServiceException();
		}
	}

}
