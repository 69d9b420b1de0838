package com.meizu.gamesdk.update;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.gamesdk.common.VersionHelper;
import com.meizu.gamesdk.common.VersionInfo;
import com.meizu.gamesdk.common.VersionInfoSource;
import com.meizu.gamesdk.offline.icon.OfflineIcon;

/**
 * Holds the application context, not the caller's context, so keeping this object does not hold an
 * Activity.
 */
public final class UpdateSource {
  private Context appContext;
  private VersionInfoSource infoProvider;

  private UpdateFileLocator fileLocator;

  public UpdateSource(Context context) {
    this.appContext = context.getApplicationContext();
    infoProvider = VersionInfoSource.getInstance(context);
    fileLocator = new OfflineIcon();
  }

  public final UpdateFileLocator getFileLocator() {
    return fileLocator;
  }

  /**
   * The installed plugin's version name, sent with the update check (UpdateConfig.getVersionName
   * gives the same value).
   */
  public final String getVersionName() {
    VersionInfo originInfo = infoProvider.getLocalInfo();
    VersionInfo overlayInfo = infoProvider.getServerInfo();

    // Falls back to the origin plugin when there is no overlay or the overlay is outdated.
    if (!VersionHelper.isUpdateEnabled(appContext) || VersionHelper.isLocalVersionCurrent(infoProvider)) {
      return originInfo.versionName;
    }

      if (!TextUtils.isEmpty(overlayInfo.versionName)) {
        return overlayInfo.versionName;
      } else {
        // An overlay that exists but has no version name yields an empty name, not the origin one.
        return "";
      }

  }
}
