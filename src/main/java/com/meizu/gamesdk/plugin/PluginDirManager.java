/*
 * Builds the plugin directory layout under the app's internal files directory and the path of an
 * SDK directory on external storage. Each layout path is derived from getPluginRootPath, so
 * changing that root moves the app directory, the APK path and the install cache together. Of the
 * IPluginDirManager methods, only getRootDir returns a path; the others return null.
 */
package com.meizu.gamesdk.plugin;

import android.content.Context;
import android.os.Environment;

import com.meizu.atlas.core.IPluginDirManager;

import java.io.File;

public final class PluginDirManager implements IPluginDirManager {
    /**
     * With '/' as separator this gives "meizu/.game_sdk", appended to the external storage path.
     */
    private static final String gameSdkDirName = "meizu" + File.separatorChar + ".game_sdk";

    public static String getIconName() {
        return "mz_gamesdk_icon.png";
    }

    private static String getPluginRootPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + ".mz_plugins";
    }

    public static String getExternalSdkDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + gameSdkDirName;
    }

    /**
     * For example, this yields "<filesDir>/.mz_plugins/.app", and getGameServiceApk adds
     * "/GameService.apk" to it.
     */
    public static String getAppDir(Context context) {
        return getPluginRootPath(context) + File.separator + ".app";
    }

    public static File getGameServiceApk(Context context) {
        return new File(getAppDir(context) + File.separator + "GameService.apk");
    }

    /**
     * The ".ins" directory is created here, if missing, before the path is returned, so a caller
     * can write cache.apk straight away; the apk file itself is not created.
     */
    public static File getInsCacheApk(Context context) {
        String insDirPath = getPluginRootPath(context) + File.separator + ".ins";
        File file = new File(insDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(getPluginRootPath(context) + File.separator + ".ins" + File.separator + "cache.apk");
    }

    @Override
    public final String getRootDir(Context context) {
        return getPluginRootPath(context);
    }

    /**
     * Signature, data, native library and dalvik cache directories are reported as null rather
     * than as paths under the root.
     */
    @Override
    public final String getPluginSignatureDir(Context context) {
        return null;
    }

    @Override
    public final String getPluginSignatureFile(Context context, int index) {
        return null;
    }

    @Override
    public final String getPluginDataDir(Context context) {
        return null;
    }

    @Override
    public final String getPluginNativeLibraryDir(Context context) {
        return null;
    }

    @Override
    public final String getPluginDalvikCacheDir(Context context) {
        return null;
    }
}
