package com.meizu.gamesdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.meizu.gamesdk.online.platform.StringConstants;
import com.meizu.gamesdk.plugin.PluginDirManager;

import java.io.File;

/**
 * Reads the versions of the two plugin apks: the local one that the SDK installed from its own
 * bundle (<filesDir>/.mz_plugins/.app/GameService.apk) and the one downloaded from the update
 * server (StringConstants.PATH_PLUGIN_DOWNLOAD/DOWNLOAD_PLUGIN_NAME). Read from the files on every
 * call, so a later install or download is seen at once.
 */
public final class VersionInfoSource {
	private static VersionInfoSource sInstance;
	private Context mAppContext;

	public static synchronized VersionInfoSource getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new VersionInfoSource(context);
		}
		return sInstance;
	}

	private VersionInfoSource(Context context) {
		mAppContext = context.getApplicationContext();
	}

	public final VersionInfo getLocalInfo() {
		return readApk(PluginDirManager.getGameServiceApk(mAppContext));
	}

	public final VersionInfo getServerInfo() {
		return readApk(getServerFile());
	}

	/**
	 * The plugin apk the update download saves.
	 */
	final File getServerFile() {
		return new File(StringConstants.PATH_PLUGIN_DOWNLOAD + File.separatorChar + StringConstants.DOWNLOAD_PLUGIN_NAME);
	}

	private VersionInfo readApk(File apk) {
		VersionInfo info = new VersionInfo();
		if (apk.exists()) {
			PackageInfo packageInfo = mAppContext.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
			if (packageInfo != null) {
				if (packageInfo.versionName != null) {
					info.versionName = packageInfo.versionName;
				}
				info.versionCode = packageInfo.versionCode;
			}
		}
		return info;
	}
}
