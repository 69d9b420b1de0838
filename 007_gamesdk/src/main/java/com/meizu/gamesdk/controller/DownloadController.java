package com.meizu.gamesdk.controller;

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
 * The install gate's controller under its 007 name (the role of install.ApkDownloader): its
 * dialog listeners (GClosure, 2, 3, 6, 7, 8), the copy task (GClosure5) and the download's tasks
 * (DialogHolder, GAClosure2-6) end the gate through access$400, which tells the Callback whether
 * the call may go on.
 */
public final class DownloadController {
    public interface Callback {
        void onFinished(Activity activity, Object result, boolean success);
    }

    /**
     * Where the bundled APK was last copied to.
     */
    static String downloadPath;

    final Activity activity;
    private final Object result;
    private final Callback callback;
    private String path;

    public DownloadController(Activity activity, Object result, Callback callback) {
        this.activity = activity;
        this.result = result;
        this.callback = callback;
    }

    /**
     * Copies the asset entry source of the game's APK to target.
     */
    static boolean download(Activity activity, String source, String target) {
        return FrameworkHelper.copyFile(activity, source, target);
    }

    final String createPath() {
        return access$500(this) + "com.meizu.gamecenter.service.apk";
    }

    final void preparePath(String path) {
        this.path = path;
    }

    /**
     * Installs the copied APK at path off the main thread; false without an APK.
     */
    final boolean handleResult(final String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                install(path);
            }
        }).start();
        return true;
    }

    private void install(String path) {
        access$1500(this, path);
        access$400(this, ApkInstaller.installAndWait(activity, path));
    }

    /**
     * Ends the gate on the main thread.
     */
    static void access$400(final DownloadController controller, final boolean success) {
        controller.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.callback.onFinished(controller.activity, controller.result, success);
            }
        });
    }

    static String access$500(DownloadController controller) {
        return FrameworkHelper.installCacheDir(controller.activity);
    }

    /**
     * No download runs any more (one at a time for all the gate's names, see ApkDownloader).
     */
    static void access$800() {
        ApkDownloader.setDownloading(false);
    }

    static boolean access$900() {
        return ApkDownloader.isDownloading();
    }

    static void access$1000(DownloadController controller, boolean running) {
        ApkDownloader.setDownloading(running);
    }

    /**
     * Downloads the APK to path under a progress dialog, then installs it.
     */
    static void access$1300(final DownloadController controller, final String path) {
        controller.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Thread(new DialogHolder(controller, path)).start();
            }
        });
    }

    /**
     * Waits until the running download (into path) has ended, so a new one can start.
     */
    static void access$1400(DownloadController controller, String path) {
        ApkDownloader.awaitDownload();
    }

    /**
     * Keeps path as the framework APK's path, which the login request sends as "update_path".
     */
    static void access$1500(DownloadController controller, String path) {
        FrameworkHelper.installPath = path;
    }

    /**
     * Shows why the download failed: retry downloads again, cancel ends the gate with false.
     */
    static void access$1900(DownloadController controller, String message) {
        ApkInstaller.showConfirmDialog(controller.activity, "魅族游戏框架安装", message, "重试", "取消",
                new GClosure6(controller, controller.path), new GClosure2(controller), new GClosure3(controller));
    }

    /**
     * One download of the APK, on its own thread, under a progress dialog.
     */
    static final class DialogHolder implements Runnable {
        final DownloadController controller;
        final ProgressDialog dialog;
        private final String path;

        DialogHolder(DownloadController controller, String path) {
            this.controller = controller;
            this.path = path;
            this.dialog = ApkInstaller.createProgressDialog(controller.activity, "请稍等");
        }

        @Override
        public void run() {
            Activity activity = controller.activity;
            activity.runOnUiThread(new GAClosure2(this));
            File dir = new File(access$500(controller));
            if (!dir.exists() && !dir.mkdirs()) {
                activity.runOnUiThread(new GAClosure3(this));
            } else if (!UpdateInstaller.isNetworkConnected(activity)) {
                activity.runOnUiThread(new GAClosure5(this));
            } else {
                String error = new GameCenterUpdateManager(activity, path).downloadUpdate();
                if (error == null) {
                    controller.install(path);
                } else {
                    activity.runOnUiThread(new GAClosure4(this, error));
                }
            }
            activity.runOnUiThread(new GAClosure6(this));
            access$800();
        }
    }
}
