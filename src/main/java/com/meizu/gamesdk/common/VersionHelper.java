package com.meizu.gamesdk.common;

import android.content.Context;

/**
 * Decides which plugin version counts as installed: the downloaded update, when there is one and
 * it is newer than the local plugin, else the local plugin.
 */
public final class VersionHelper {

	/**
	 * True when a plugin update from the server is on the device.
	 */
	public static boolean isUpdateEnabled(Context context) {
		return VersionInfoSource.getInstance(context).getServerFile().exists();
	}

	/**
	 * True when the local plugin is at least as new as the downloaded update, so the update is
	 * stale.
	 */
	public static boolean isLocalVersionCurrent(VersionInfoSource source) {
		return source.getLocalInfo().versionCode >= source.getServerInfo().versionCode;
	}
}
