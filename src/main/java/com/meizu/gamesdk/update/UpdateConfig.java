/*
 * Holds the update file store and chooses which version name to report, using a VersionInfoSource
 * obtained for the context.
 */
package com.meizu.gamesdk.update;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.gamesdk.common.VersionHelper;
import com.meizu.gamesdk.common.VersionInfo;
import com.meizu.gamesdk.common.VersionInfoSource;
import com.meizu.gamesdk.online.icon.PressedIconProvider;

public final class UpdateConfig {
	private VersionInfoSource mInfoSource;
	private UpdateFileLocator mStore;
	private Context mAppContext;

	public final UpdateFileLocator getStore() {
		return this.mStore;
	}

	public final String getVersionName() {
		VersionInfo infoLocal = mInfoSource.getLocalInfo();
		VersionInfo infoServer = mInfoSource.getServerInfo();

		// With updates enabled and the local version not current, the server's name is returned,
		// or "" if it is null or empty; otherwise the local name is returned, so disabled updates
		// always give the local name.
		if(VersionHelper.isUpdateEnabled(mAppContext) && !VersionHelper.isLocalVersionCurrent(mInfoSource)) {
			if(!TextUtils.isEmpty(infoServer.versionName)) {
				return infoServer.versionName;
			}else {
				return "";
			}
		}
		return infoLocal.versionName;
	}

	public UpdateConfig(Context context) {
		this.mStore = new PressedIconProvider();
		// Keeps the application context rather than the passed one, so the config never holds an
		// Activity.
		this.mAppContext = context.getApplicationContext();
		this.mInfoSource = VersionInfoSource.getInstance(context);
	}
}
