package com.meizu.gamesdk.offline.icon;

import com.meizu.gamesdk.update.IconProvider;

public final class OfflineIcon extends IconProvider {

  @Override
  public final String getIconName() {
    // Offline builds supply this icon name in place of the plugin icon.
    return "ic_gc_normal.png";
  }

}
