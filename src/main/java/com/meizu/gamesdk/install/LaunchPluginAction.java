package com.meizu.gamesdk.install;

import android.content.Context;

import com.meizu.gamesdk.plugin.PluginInstallStep;
import com.meizu.gamesdk.plugin.PluginInstaller;
import com.meizu.gamesdk.plugin.PluginPaths;

/**
 * Install step that extracts the plugin the game bundles under PluginPaths' name.
 */
final class LaunchPluginAction extends PluginInstallStep {
    @Override
    protected final void runStep(Context context) {
        PluginInstaller.extractAsset(context, PluginPaths.getIconName());
    }
}
