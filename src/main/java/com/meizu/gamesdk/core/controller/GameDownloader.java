package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.app.ProgressDialog;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.install.ApkDownloader;

/**
 * The install gate's controller under another name: install.ApkDownloader installs the framework
 * APK that CopyFileRunnable copies out of the game (CopyFileDoneRunnable), and the gate's callback
 * gets whether the call may go on.
 */
public final class GameDownloader extends ApkDownloader {
    /**
     * Where the bundled APK was last copied to.
     */
    static String copiedFilePath;

    public GameDownloader(Activity activity, Object extra, FrameworkHelper.Callback callback) {
        super(activity, extra, callback);
    }

    static boolean copyFile(Activity activity, String assetPath, String targetPath) {
        return FrameworkHelper.copyFile(activity, assetPath, targetPath);
    }

    final boolean installFile(String path) {
        return handleDownloadResult(path);
    }

    /**
     * The download and its progress dialog, as DownloadProgressListener sees them;
     * ApkDownloader.DownloadFlow runs the download, so nothing makes one.
     */
    static final class DownloadTask {
        GameDownloader downloader;
        ProgressDialog dialog;
    }
}
