package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.install.ApkInstaller;
import com.meizu.gamesdk.utils.ThreadUtils;

/**
 * The install gate's controller under its 006 name (the role of install.ApkDownloader): the
 * framework APK bundled in the game is copied out (CopyFileRunnable) and installed
 * (CopyFileDoneRunnable), and the gate's callback gets whether the call may go on.
 */
public final class GameDownloader {
    /**
     * Where the bundled APK was last copied to, until the copy has been handled.
     */
    static String copiedFilePath;

    final Activity activity;
    private final Object extra;
    private final FrameworkHelper.Callback callback;

    public GameDownloader(Activity activity, Object extra, FrameworkHelper.Callback callback) {
        this.activity = activity;
        this.extra = extra;
        this.callback = callback;
    }

    static boolean copyFile(Activity activity, String assetPath, String targetPath) {
        return FrameworkHelper.copyFile(activity, assetPath, targetPath);
    }

    /**
     * Installs the APK at path and waits for it off the main thread, then ends the gate; false
     * when there is no APK to install.
     */
    final boolean installFile(final String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        ThreadUtils.startThread(new Runnable() {
            @Override
            public void run() {
                access$400(GameDownloader.this, ApkInstaller.installAndWait(activity, path));
            }
        });
        return true;
    }

    /**
     * Ends the gate on the main thread.
     */
    static void access$400(final GameDownloader downloader, final boolean result) {
        access$1700(downloader, new Runnable() {
            @Override
            public void run() {
                downloader.callback.onResult(downloader.activity, downloader.extra, result);
            }
        });
    }

    static String access$500(GameDownloader downloader) {
        return FrameworkHelper.installCacheDir(downloader.activity);
    }

    static void access$800() {
        copiedFilePath = null;
    }

    static void access$1700(GameDownloader downloader, Runnable runnable) {
        downloader.activity.runOnUiThread(runnable);
    }

    /**
     * A download of the APK and its progress dialog, which DownloadProgressListener updates.
     */
    static final class DownloadTask {
        GameDownloader downloader;
        ProgressDialog dialog;
    }
}
