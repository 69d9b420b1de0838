package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * 服务异常回调
 */
final class CClosure4x2 implements Runnable {

	/* CClosure4 */
	private CClosure4 parent;

	/* 构造 */
	CClosure4x2(CClosure4 parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// Reports a failed service connection to the controller.
		parent.controller.onServiceException();
	}

}
