package com.meizu.gamesdk.update;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.gamesdk.offline.icon.OfflineIcon;
import com.meizu.gamesdk.plugin.PluginInfo;
import com.meizu.gamesdk.plugin.PluginInfoProvider;
import com.meizu.gamesdk.plugin.PluginUtils;

/**
 * Holds the application context, not the caller's context, so keeping this object does not hold an
 * Activity.
 */
public final class UpdateSource {
  private Context appContext;
  private PluginInfoProvider infoProvider;

  private UpdateHelper helper;

  public UpdateSource(Context context) {
    this.appContext = context.getApplicationContext();
    infoProvider = PluginInfoProvider.getInstance(context);
    helper = new OfflineIcon();
  }

  public final UpdateHelper getHelper() {
    return helper;
  }

  public final String getUpdateUrl() {
    PluginInfo originInfo = infoProvider.getOriginInfo();
    PluginInfo overlayInfo = infoProvider.getOverlayInfo();

    // Falls back to the origin plugin when there is no overlay or the overlay is outdated.
    if (!PluginUtils.hasOverlay(appContext) || PluginUtils.isOverlayOutdated(infoProvider)) {
      return originInfo.filePath;
    }

      if (!TextUtils.isEmpty(overlayInfo.filePath)) {
        return overlayInfo.filePath;
      } else {
        // An overlay that exists but has no file path yields an empty URL, not the origin path.
        return "";
      }

  }
}
