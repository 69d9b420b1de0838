package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class CClosure4x3 implements Runnable {

	/* CClosure4 */
	private CClosure4 parent;

	/* 构造 */
	CClosure4x3(CClosure4 parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// When the transfer activity is allowed, it is started instead of reporting an exception.
		if (parent.controller.useTransferActivity) {
			parent.controller.startTransfer(parent.controller.context);
		} else {
			parent.controller.onServiceException();
		}
	}

}
