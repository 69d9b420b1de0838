/*
 * Builds the SDK's file locations: a shared directory under external storage, and a hidden plugin
 * tree in the app's private files directory that holds the service APK under .app and a cache APK
 * under .ins. Paths are rebuilt on each call, and only getCacheApkFile creates a directory.
 */
package com.meizu.gamesdk.plugin;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PluginPaths {

  private static final String rootDirName = "acme" + File.separatorChar + ".game_sdk";

  public static String getSdkDir() {
    // For example, with external storage at /sdcard this gives /sdcard/acme/.game_sdk.
    return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + rootDirName;
  }

  private static String getPluginDir(Context context) {
    File pluginFileDir = context.getFilesDir();
    return pluginFileDir.getAbsolutePath() + File.separator + ".mz_plugins";
  }

  public static String getAppDir( Context context ) {
    return getPluginDir(context) + File.separator + ".app";
  }

  public static String getIconName() {
    return "mz_gamesdk_icon.png";
  }

  public static File getServiceApkFile(Context context) {
    String path = getAppDir(context) + File.separator + "GameService.apk";
    return new File(path);
  }

  public static File getCacheApkFile(Context context) {
    String cacheApkPath;
    File dir = new File(getPluginDir(context) + File.separator + ".ins");
    if (!dir.exists()) {
      dir.mkdirs();
    }
    cacheApkPath = getPluginDir(context) + File.separator + ".ins" + File.separator + "cache.apk";
    return new File(cacheApkPath);
  }

}
