package com.meizu.gamesdk.online.platform.proxy.v2.log;

import android.util.Log;

/**
 * Activity events of the game (active type 1 and 6, see ActiveLogTask). No upload address for
 * them is known, so the event is written to the log.
 */
class LogManager {
	private static final String TAG = "LogManager";

	void sendLog(String packageName, String appKey, String appId, int activeType, String extra) {
		Log.i(TAG, "active " + activeType + " of " + packageName + " (" + appId + ", " + appKey + ") " + extra);
	}
}
