package com.meizu.gamesdk.install;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.http.GameCenterUpdateManager;

import java.io.File;

/**
 * The install gate's controller: gets the game framework (the game center service app) installed
 * before login or pay go on. A framework APK bundled in the game is copied out and installed;
 * without one the user is asked, and on yes the APK named by the version-verify server is
 * downloaded under a progress dialog and then installed. ApkInstaller starts the system installer
 * and waits for the package. The callback gets the result once, on the main thread: true when the
 * call may go on. Its other names (controller.DownloadController,
 * online.platform.proxy.v2.controller.UpdateController, core.controller.GameDownloader,
 * account.UpdateDialogController) extend it, so that their pieces run this flow.
 */
public class ApkDownloader {
    private static final String TAG = "ApkDownloader";
    private static final String TITLE = "示例游戏框架安装";

    /**
     * True while a download of the APK runs; there is one at a time, whichever gate (under any of
     * its names) started it.
     */
    private static boolean downloading;

    public final Activity activity;
    private final Object extra;
    private final FrameworkHelper.Callback callback;
    private String downloadPath;

    public ApkDownloader(Activity activity, Object extra, FrameworkHelper.Callback callback) {
        this.activity = activity;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Starts the gate; call it on the main thread once FrameworkHelper.isInstallNeeded said so.
     */
    public final void start() {
        String apkPath = null;
        try {
            apkPath = FrameworkHelper.findFrameworkApk(activity.getApplicationInfo().sourceDir);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        if (!TextUtils.isEmpty(apkPath)) {
            new DownloadTask(this, apkPath).execute();
        } else {
            showPrompt();
        }
    }

    /**
     * The framework counts as installed once it is there and not older than the bundled one.
     */
    static boolean isInstalled(Activity activity) {
        return !FrameworkHelper.isInstallNeeded(activity);
    }

    protected final String buildDownloadPath() {
        return getDownloadDir(this) + "com.meizu.gamecenter.service.apk";
    }

    protected final void setDownloadPath(String path) {
        this.downloadPath = path;
    }

    /**
     * Runs on the main thread after the bundled APK was copied out (path null when that failed).
     * False when there is nothing to install any more.
     */
    protected final boolean handleDownloadResult(final String path) {
        if (TextUtils.isEmpty(path)) {
            if (!isInstalled(activity)) {
                showPrompt();
                return true;
            }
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

    /**
     * Asks whether to download the framework. Without it installed, no ends the gate with false;
     * with an older one installed, the call may go on with it.
     */
    private void showPrompt() {
        if (FrameworkHelper.isFrameworkInstalled(activity)) {
            ApkInstaller.showConfirmDialog(activity, TITLE, "示例游戏框架有新版本，是否下载更新？", "下载", "继续",
                    new RetryClickListener(this, null), new ConfirmClickListener(this), new ConfirmCancelListener(this));
        } else {
            ApkInstaller.showConfirmDialog(activity, TITLE, "需要下载并安装示例游戏框架才能继续，是否下载？", "下载", "取消",
                    new RetryClickListener(this, null), new SkipClickListener(this), new SkipCancelListener(this));
        }
    }

    /**
     * Hands the APK at path to the system installer and waits until the framework is installed or
     * the user stops waiting; blocks, so it never runs on the main thread.
     */
    private void install(String path) {
        saveInstallPath(this, path);
        reportResult(this, ApkInstaller.installAndWait(activity, path));
    }

    /**
     * Ends the gate: the callback gets the activity, the caller's extra object and the result.
     */
    public static void reportResult(final ApkDownloader downloader, final boolean result) {
        runOnUiThread(downloader, new Runnable() {
            @Override
            public void run() {
                downloader.callback.onResult(downloader.activity, downloader.extra, result);
            }
        });
    }

    /**
     * The folder the APK is copied or downloaded to, ending in a separator.
     */
    public static String getDownloadDir(ApkDownloader downloader) {
        return FrameworkHelper.installCacheDir(downloader.activity);
    }

    public static synchronized boolean isDownloading() {
        return downloading;
    }

    /**
     * Marks whether a download runs; when none runs any more, a retry waiting in awaitDownload
     * goes on.
     */
    public static synchronized void setDownloading(boolean running) {
        downloading = running;
        if (!running) {
            ApkDownloader.class.notifyAll();
        }
    }

    /**
     * Waits until the running download has ended, so a new one can start.
     */
    public static synchronized void awaitDownload() {
        while (downloading) {
            try {
                ApkDownloader.class.wait();
            } catch (InterruptedException e) {
                Log.w(TAG, e);
                return;
            }
        }
    }

    public static void finishDownloading() {
        setDownloading(false);
    }

    public static void markDownloading(ApkDownloader downloader, boolean running) {
        setDownloading(running);
    }

    /**
     * Starts downloading the APK to path; the progress dialog is made on the main thread.
     */
    public static void startDownload(final ApkDownloader downloader, final String path) {
        runOnUiThread(downloader, new Runnable() {
            @Override
            public void run() {
                new Thread(new DownloadFlow(downloader, path)).start();
            }
        });
    }

    /**
     * Waits until the running download (into path) has ended, so a new one can start.
     */
    public static void waitForDownload(ApkDownloader downloader, String path) {
        awaitDownload();
    }

    /**
     * Keeps path as the framework APK's path, which the login request sends as "update_path".
     */
    public static void saveInstallPath(ApkDownloader downloader, String path) {
        FrameworkHelper.installPath = path;
    }

    public static void runOnUiThread(ApkDownloader downloader, Runnable runnable) {
        downloader.activity.runOnUiThread(runnable);
    }

    /**
     * Shows why the download failed: retry downloads again, cancel ends the gate with false.
     */
    protected static void showDownloadError(ApkDownloader downloader, String message) {
        ApkInstaller.showConfirmDialog(downloader.activity, TITLE, message, "重试", "取消",
                new RetryClickListener(downloader, downloader.downloadPath), new DismissClickListener(downloader),
                new DismissCancelListener(downloader));
    }

    /**
     * One download of the APK, on its own thread, under a progress dialog; cancelling the dialog
     * stops it. On success the APK is installed before the dialog goes.
     */
    static final class DownloadFlow implements Runnable {
        final ApkDownloader owner;
        final ProgressDialog dialog;
        private final String path;
        private GameCenterUpdateManager manager;
        private boolean cancelled;

        DownloadFlow(ApkDownloader owner, String path) {
            this.owner = owner;
            this.path = path;
            this.dialog = ApkInstaller.createProgressDialog(owner.activity, "正在下载：0%");
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel();
                }
            });
        }

        private synchronized void cancel() {
            cancelled = true;
            if (manager != null) {
                manager.cancel();
            }
        }

        @Override
        public void run() {
            runOnUiThread(owner, new ShowDialogTask(this));
            File dir = new File(getDownloadDir(owner));
            if (!dir.exists() && !dir.mkdirs()) {
                runOnUiThread(owner, new DownloadErrorTask(this));
            } else if (!UpdateInstaller.isNetworkConnected(owner.activity)) {
                runOnUiThread(owner, new NoNetworkTask(this));
            } else {
                synchronized (this) {
                    manager = new GameCenterUpdateManager(owner.activity, path);
                    if (cancelled) {
                        manager.cancel();
                    }
                }
                final String error = manager.checkAndDownload(new DownloadProgressListener(this));
                if (error == null) {
                    owner.install(path);
                } else {
                    runOnUiThread(owner, new Runnable() {
                        @Override
                        public void run() {
                            showDownloadError(owner, error);
                        }
                    });
                }
            }
            runOnUiThread(owner, new DismissDialogTask(this));
            finishDownloading();
        }
    }
}
