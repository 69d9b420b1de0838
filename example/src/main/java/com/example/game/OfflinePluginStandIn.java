/*
 * STAND-IN for the offline plugin being installed on the phone (the plugin is outside this
 * project): installs an archive under the plugin's name (com.meizu.gameservice.offline) into the
 * RePlugin stand-in, the way the plugin update leaves it. The plugin's classes
 * (PluginGameCenterPlatform, GameCenterPlatformImpl, stand-ins in stubs/) are found through the
 * host's class loader. The SDK never knows it.
 */
package com.example.game;

import android.content.Context;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class OfflinePluginStandIn {

    public static final String PLUGIN = "com.meizu.gameservice.offline";

    private OfflinePluginStandIn() {
    }

    public static PluginInfo install(Context context) throws IOException {
        File archive = new File(context.getCacheDir(), PLUGIN + ".apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive));
        try {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + PLUGIN + "\"/>").getBytes("UTF-8"));
            zip.closeEntry();
        } finally {
            zip.close();
        }
        return RePlugin.install(archive.getAbsolutePath());
    }
}
