package com.meizu.atlas.core;

import android.content.Context;

/**
 * The host's say in where atlas keeps its plugins (see ServerRegistry). Every path is absolute;
 * null means the host sets none.
 */
public interface IPluginDirManager {

    /**
     * Root of all plugin files; the installed plugin APKs lie in its ".app" directory.
     */
    String getRootDir(Context context);

    String getPluginSignatureDir(Context context);

    String getPluginSignatureFile(Context context, int index);

    String getPluginDataDir(Context context);

    /**
     * Directory searched for the plugin's native libraries; null when the plugin has none there.
     */
    String getPluginNativeLibraryDir(Context context);

    /**
     * Directory for the optimized dex of the plugin APK; when null, atlas uses one under the root.
     */
    String getPluginDalvikCacheDir(Context context);
}
