package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.os.Process;

/**
 * 结束游戏界面并退出进程
 */
final class EClosure1x1 implements Runnable {

	private EClosure1 parent;

	/* 构造 */
	EClosure1x1(EClosure1 parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// Finishes the activity and then kills the process right away, so nothing queued after
		// this runs.
		parent.controller.activity.finish();
		Process.killProcess(Process.myPid());
	}
}
