/*
 * Runnable that captures an activation event's package name, app key, app id and type at
 * construction and, when run, hands them to LogManager.sendLog with an empty final argument.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.log;

class ActiveLogTask implements Runnable {
	
	private final LogManager logManager;
	private final int activeType;
	private final String packageName;
	private final String appKey;
	private final String appId;
	
	ActiveLogTask(final LogManager logManager, int activeType, String packageName, String appKey, String appId) {
		this.logManager = logManager;
		this.activeType = activeType;
		this.packageName = packageName;
		this.appKey = appKey;
		this.appId = appId;
	}

	@Override
	public void run() {

		// only active types 1 and 6 are reported
		if (activeType == 1 || activeType == 6) {
			logManager.sendLog(packageName, appKey, appId, activeType, "");
		}

	}
}
