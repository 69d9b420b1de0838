package com.meizu.gamesdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * @Description : 包工具类
 *
 */
public class PackageUtils {

    /**
     * Tag is the simple class name, so log lines read "PackageUtils".
     */
    private static final String TAG = PackageUtils.class.getSimpleName();

    public static boolean isAvailable() {
        return true;
    }

    /**
     * 获取versionCode
     */
    public final static int getVersionCode(String packageName, Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo pi = manager.getPackageInfo(packageName, 0);
            return pi.versionCode;
        } catch (Exception e) {
            Log.w(TAG, e);
            return 0;
        }
    }

    /**
     * 获取versionName
     */
    public final static String getVersionName(String packageName, Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo pi = manager.getPackageInfo(packageName, 0);
            return pi.versionName;
        } catch (Exception e) {
            Log.w(TAG, e);
            return "";
        }
    }


}
