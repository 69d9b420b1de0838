package com.meizu.gamesdk.plugin;

import android.content.Context;

/**
 * Tells whether the V3 plugin is installed: the plugin APK that V3 loads,
 * <filesDir>/.mz_plugins/.app/GameService.apk, is on disk.
 */
public final class PluginChecker {

    public static boolean isInstalled(Context context) {
        return PluginDirManager.getGameServiceApk(context).exists();
    }
}
