package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.install.ApkInstaller;

import java.io.File;

/**
 * The install gate under its 003/004 name (the role of install.ApkDownloader): the framework APK
 * is copied out of the game or downloaded (SdkInstallHelper$DownloadInstallTask), the user confirms
 * the install ($3), the installer opens and SdkInstallHelper$InstallCheckTask waits for the
 * package; onInstallResult tells the listener whether the call may go on.
 */
public final class SdkInstallHelper {
    private static final String TITLE = "示例游戏框架安装";

    final Activity mActivity;
    final Object mExtra;
    final SdkInstallHelper$InstallListener mListener;
    String mAssetFileName;
    private boolean mInstallMode;

    public SdkInstallHelper(Activity activity, Object extra, SdkInstallHelper$InstallListener listener) {
        mActivity = activity;
        mExtra = extra;
        mListener = listener;
    }

    static boolean isInstalled(Activity activity) {
        return !FrameworkHelper.isInstallNeeded(activity);
    }

    /**
     * A game cannot install packages without the user, so the installer is always shown.
     */
    static boolean canInstallSilently() {
        return false;
    }

    /**
     * Copies the bundled asset (or, without one, downloads the APK) under a wait dialog and then
     * asks to install it.
     */
    final void startInstall(String assetFileName) {
        mAssetFileName = assetFileName;
        new SdkInstallHelper$DownloadInstallTask(this, assetFileName,
                ApkInstaller.createProgressDialog(mActivity, "请稍等")).execute();
    }

    final String getApkPath() {
        return FrameworkHelper.installPath;
    }

    final boolean copyAsset(String assetFile, String target) {
        return FrameworkHelper.copyFile(mActivity, assetFile, target);
    }

    /**
     * Asks to install the copied APK; false when there is none.
     */
    final boolean validateApk(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        installApk(this, path);
        return true;
    }

    static void onInstallResult(SdkInstallHelper helper, boolean success) {
        runOnUiThread(helper, new SdkInstallHelper$11(helper, success));
    }

    static void runOnUiThread(SdkInstallHelper helper, Runnable runnable) {
        helper.mActivity.runOnUiThread(runnable);
    }

    static String getInstallDir(SdkInstallHelper helper) {
        return FrameworkHelper.installCacheDir(helper.mActivity);
    }

    /**
     * Keeps path as the APK to install and asks the user: install ($3) or not ($7, $8).
     */
    static void installApk(final SdkInstallHelper helper, final String path) {
        FrameworkHelper.installPath = path;
        runOnUiThread(helper, new Runnable() {
            @Override
            public void run() {
                ApkInstaller.showConfirmDialog(helper.mActivity, TITLE, "示例游戏框架已就绪，是否安装？", "安装", "取消",
                        new SdkInstallHelper$3(helper, path), new SdkInstallHelper$7(helper), new SdkInstallHelper$8(helper));
            }
        });
    }

    /**
     * Copies the asset at path to the APK's path.
     */
    static void prepareApk(SdkInstallHelper helper, String path) {
        FrameworkHelper.installPath = getInstallDir(helper) + new File(path).getName();
        helper.copyAsset(path, FrameworkHelper.installPath);
    }

    /**
     * Starts the system installer on the APK at path.
     */
    static void openApk(SdkInstallHelper helper, String path) {
        new ApkInstaller(helper.mActivity, path, new Handler(helper.mActivity.getMainLooper())).install();
    }

    static void deleteApk(SdkInstallHelper helper, String path) {
        new File(path).delete();
    }

    static void startInstallCheck(SdkInstallHelper helper, String path) {
        new SdkInstallHelper$InstallCheckTask(helper).execute();
    }

    static void setInstallMode(SdkInstallHelper helper, boolean installMode) {
        helper.mInstallMode = installMode;
    }

    /**
     * Copies the asset out and asks to install it.
     */
    static void installFromAsset(SdkInstallHelper helper, String assetFile) {
        new SdkInstallHelper$2(helper, assetFile).execute();
    }

    /**
     * Shows why the APK could not be had; either way out ends the gate with false.
     */
    static void showError(SdkInstallHelper helper, String message) {
        ApkInstaller.showConfirmDialog(helper.mActivity, TITLE, message, "确定", null,
                new SdkInstallHelper$9(helper), null, new SdkInstallHelper$10(helper));
    }

    static void clearInstallState() {
        FrameworkHelper.installPath = null;
    }
}
