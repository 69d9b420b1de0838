package com.meizu.gamesdk.install;

import android.content.Context;

/**
 * Install step that launches the plugin named by PluginDirHelper.
 */
final class LaunchPluginAction extends Installer.InstallStep {
    @Override
    protected final void perform(Context context) {
        Installer.launchPlugin(context, PluginDirHelper.getPluginRawName());
    }
}
