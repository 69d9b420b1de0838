/*
 * Locates the offline icon by supplying the fixed file name ic_gc_normal.png to UpdateFileLocator.
 */
package com.meizu.gamesdk.offline.icon;

import com.meizu.gamesdk.update.UpdateFileLocator;

public final class OfflineIcon extends UpdateFileLocator {

  @Override
  public final String getFileName() {
    return "ic_gc_normal.png";
  }

}
