package com.example.game;

import android.content.Context;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Installs the offline plugin stand-in (com.meizu.gameservice.offline) into the RePlugin stand-in,
 * the way the plugin update leaves it: an archive under the plugin's name. Its classes
 * (PluginGameCenterPlatform, GameCenterPlatformImpl) are found through the host's class loader.
 */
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
