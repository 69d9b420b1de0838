package com.meizu.gamesdk.framework.client;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.install.ApkDownloader;
import com.meizu.gamesdk.update.UpdateExecutor;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Gate in front of login and pay: the game framework (the game center service app) must be
 * installed, and not older than the one bundled in the game's APK. When it is, the callback gets
 * true at once; else ApkDownloader gets it installed (the bundled APK, or the one the
 * version-verify server names, with its dialogs and the system installer) and the callback gets
 * whether the call may go on.
 */
public final class FrameworkHelper {
    private static final String TAG = "FrameworkHelper";
    private static final String FRAMEWORK_PACKAGE = "com.meizu.gamecenter.service";

    /**
     * Result of the gate, with the extra object given to the constructor (a listener, or a Pair of
     * listener and order).
     */
    public interface Callback {
        void onResult(Activity activity, Object extra, boolean installed);
    }

    /**
     * Where the framework APK was last copied or downloaded to for installing; null until then.
     * The login request sends it to the service as "update_path".
     */
    public static String installPath;

    private final Activity activity;
    private final Object extra;
    private final Callback callback;

    public FrameworkHelper(Activity activity, Object extra, Callback callback) {
        this.activity = activity;
        this.extra = extra;
        this.callback = callback;
    }

    public final void start() {
        if (!isInstallNeeded(activity)) {
            callback.onResult(activity, extra, true);
            return;
        }
        Log.w(TAG, "game framework not installed or older than the bundled one");
        new ApkDownloader(activity, extra, callback).start();
    }

    /**
     * True when the framework must be installed first: it is missing, or the game's APK bundles a
     * newer one (its version is in the entry name, as GameSdkProxy reads it).
     */
    public static boolean isInstallNeeded(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(FRAMEWORK_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        String apkPath = null;
        try {
            apkPath = findFrameworkApk(context.getApplicationInfo().sourceDir);
        } catch (Exception e) {
            Log.w(TAG, "no bundled framework: " + e);
        }
        return !TextUtils.isEmpty(apkPath) && info.versionName != null
                && compareVersion(apkPath.substring(20, apkPath.length() - 4), info.versionName) > 0;
    }

    /**
     * The folder the framework APK is copied or downloaded to, ending in a separator: on external
     * storage, else in the files dir.
     */
    public static String installCacheDir(Context context) {
        if (!UpdateInstaller.isExternalStorageMounted()) {
            return context.getApplicationContext().getFilesDir().getAbsolutePath() + "//InstallCache/";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/InstallCache/";
    }

    public static boolean isFrameworkInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FRAMEWORK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The entry name ("assets/....apk") of the framework APK packed into the game's APK at
     * sourceDir; null when there is none.
     */
    public static String findFrameworkApk(String sourceDir) throws Exception {
        ZipFile zipFile = new ZipFile(sourceDir);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("assets/") && name.endsWith(".apk")) {
                    return name;
                }
            }
            return null;
        } finally {
            zipFile.close();
        }
    }

    /**
     * Copies the asset entry assetPath ("assets/...") to the file targetPath, creating its folder;
     * false when anything fails.
     */
    public static boolean copyFile(Activity activity, String assetPath, String targetPath) {
        try {
            UpdateExecutor.copy(activity.getAssets().open(assetPath.substring("assets/".length())), targetPath);
            return true;
        } catch (Exception e) {
            Log.w(TAG, e);
            return false;
        }
    }

    /**
     * Compares dotted version names part by part as numbers ("4.10" is newer than "4.9"); a
     * missing part counts as 0 and a part that is no number as text. Negative when v1 is older,
     * 0 when equal, positive when newer.
     */
    public static int compareVersion(String v1, String v2) {
        String[] p1 = v1.split("\\.");
        String[] p2 = v2.split("\\.");
        for (int i = 0; i < Math.max(p1.length, p2.length); i++) {
            String a = i < p1.length ? p1[i] : "0";
            String b = i < p2.length ? p2[i] : "0";
            int result;
            try {
                result = Long.compare(Long.parseLong(a), Long.parseLong(b));
            } catch (NumberFormatException e) {
                result = a.compareTo(b);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
