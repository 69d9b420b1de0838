package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.http.GameCenterUpdateManager;
import com.meizu.gamesdk.install.ApkDownloader;
import com.meizu.gamesdk.install.ApkInstaller;

import java.io.File;

/**
 * The install gate's controller under its 009 name (the role of install.ApkDownloader): its
 * dialog listeners ($1-$3, $6-$8), the copy task ($5) and the download's tasks (ProgressHolder)
 * end the gate through showDialog, which tells the ChoiceCallback whether the call may go on.
 */
public final class UpdateController {
    public interface ChoiceCallback {
        void onChoice(Activity activity, Object params, boolean toUpdate);
    }

    /**
     * Where the bundled APK was last copied to.
     */
    static String downloadedPath;

    final Activity activity;
    private final Object params;
    private final ChoiceCallback callback;
    private String path;

    public UpdateController(Activity activity, Object params, ChoiceCallback callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    /**
     * Ends the gate on the main thread.
     */
    static void showDialog(final UpdateController controller, final boolean result) {
        controller.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.callback.onChoice(controller.activity, controller.params, result);
            }
        });
    }

    /**
     * Whether a download runs (one at a time for all the gate's names, see ApkDownloader).
     */
    static boolean isDownloading() {
        return ApkDownloader.isDownloading();
    }

    final void setDownloading(boolean running) {
        ApkDownloader.setDownloading(running);
    }

    static void resetState() {
        ApkDownloader.setDownloading(false);
    }

    final String getPath() {
        return getDownloadDirectory(this) + "com.meizu.gamecenter.service.apk";
    }

    final void recordPath(String path) {
        this.path = path;
    }

    /**
     * Keeps path as the framework APK's path, which the login request sends as "update_path".
     */
    final void saveLastPath(String path) {
        FrameworkHelper.installPath = path;
    }

    static String getDownloadDirectory(UpdateController controller) {
        return FrameworkHelper.installCacheDir(controller.activity);
    }

    final boolean copyFile(String source, String target) {
        return FrameworkHelper.copyFile(activity, source, target);
    }

    /**
     * Waits until the running download (from url) has ended, so a new one can start.
     */
    final void download(String url) {
        ApkDownloader.awaitDownload();
    }

    /**
     * Downloads the APK to path under a progress dialog, then installs it.
     */
    final void startInstall(final String path) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Thread(new ProgressHolder(UpdateController.this, path)).start();
            }
        });
    }

    /**
     * Installs the APK at path off the main thread, then ends the gate; false without an APK.
     */
    final boolean install(final String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                installAndWait(path);
            }
        }).start();
        return true;
    }

    private void installAndWait(String path) {
        saveLastPath(path);
        showDialog(this, ApkInstaller.installAndWait(activity, path));
    }

    /**
     * Shows why the download failed: retry downloads again, cancel ends the gate with false.
     */
    static void showError(UpdateController controller, String message) {
        ApkInstaller.showConfirmDialog(controller.activity, "示例游戏框架安装", message, "重试", "取消",
                new UpdateController$6(controller, controller.path), new UpdateController$2(controller),
                new UpdateController$3(controller));
    }

    /**
     * One download of the APK, on its own thread, under a progress dialog.
     */
    static final class ProgressHolder implements Runnable {
        final UpdateController controller;
        final ProgressDialog dialog;
        private final String path;

        ProgressHolder(UpdateController controller, String path) {
            this.controller = controller;
            this.path = path;
            this.dialog = ApkInstaller.createProgressDialog(controller.activity, "请稍等");
        }

        @Override
        public void run() {
            Activity activity = controller.activity;
            activity.runOnUiThread(new UpdateController$ProgressHolder$2(this));
            File dir = new File(getDownloadDirectory(controller));
            if (!dir.exists() && !dir.mkdirs()) {
                activity.runOnUiThread(new UpdateController$ProgressHolder$3(this));
            } else if (!UpdateInstaller.isNetworkConnected(activity)) {
                activity.runOnUiThread(new UpdateController$ProgressHolder$5(this));
            } else {
                String error = new GameCenterUpdateManager(activity, path).downloadUpdate();
                if (error == null) {
                    controller.installAndWait(path);
                } else {
                    activity.runOnUiThread(new UpdateController$ProgressHolder$4(this, error));
                }
            }
            activity.runOnUiThread(new UpdateController$ProgressHolder$6(this));
            resetState();
        }
    }
}
