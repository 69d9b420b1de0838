/*
 * Computes fixed SDK storage paths under external storage, reports whether that storage is
 * mounted, and reads an installed package's version code or name through PackageManager.
 */
package com.meizu.gamesdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class SdkEnvironment {
    /**
     * Built once at class load; with an external root of "/sdcard" this gives
     * "/sdcard/meizu/game_sdk".
     */
    private static String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separatorChar + "meizu"
            + File.separatorChar + "game_sdk";
    /**
     * Appends a separator and then "/.cache", so the example root yields
     * "/sdcard/meizu/game_sdk//.cache".
     */
    private static String cacheDir = storageDir + File.separatorChar + "/.cache";

    public static boolean isStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Any lookup failure, such as a package not being installed, is logged and returns 0.
     */
    public static int getAppVersionCode(String packageName, Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            Log.w("getAppVersionCode", e);
            return 0;
        }
    }

    /**
     * Failures are logged and return an empty string.
     */
    public static final String getAppVersionName(String packageName, Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (Exception e) {
            Log.w("Utility", e);
            return "";
        }
    }
}
