/*
 * Install step that extracts the SDK icon asset, whose name comes from PluginPaths.
 */
package com.meizu.gamesdk.plugin;

import android.content.Context;

final class AssetExtractStep extends PluginInstallStep {

  @Override
  protected final void runStep( Context context ) {
    PluginInstaller.extractAsset(context, PluginPaths.getIconName());
  }

}
