package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.app.ProgressDialog;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.install.ApkDownloader;

/**
 * The install gate's controller under its 009 name: install.ApkDownloader runs the gate for its
 * dialog listeners ($1-$3, $6-$8) and its copy task ($5), and the ChoiceCallback gets whether the
 * call may go on.
 */
public final class UpdateController extends ApkDownloader {
    public interface ChoiceCallback {
        void onChoice(Activity activity, Object params, boolean toUpdate);
    }

    /**
     * Where the bundled APK was last copied to.
     */
    static String downloadedPath;

    public UpdateController(Activity activity, Object params, final ChoiceCallback callback) {
        super(activity, params, new FrameworkHelper.Callback() {
            @Override
            public void onResult(Activity activity, Object extra, boolean installed) {
                callback.onChoice(activity, extra, installed);
            }
        });
    }

    static void reportResult(UpdateController controller, boolean result) {
        ApkDownloader.reportResult(controller, result);
    }

    static void resetState() {
        ApkDownloader.finishDownloading();
    }

    final String getPath() {
        return buildDownloadPath();
    }

    final void recordPath(String path) {
        setDownloadPath(path);
    }

    final void saveLastPath(String path) {
        ApkDownloader.saveInstallPath(this, path);
    }

    static String getDownloadDirectory(UpdateController controller) {
        return ApkDownloader.getDownloadDir(controller);
    }

    final boolean copyFile(String source, String target) {
        return FrameworkHelper.copyFile(activity, source, target);
    }

    final void awaitDownload(String url) {
        ApkDownloader.waitForDownload(this, url);
    }

    final void startDownload(String path) {
        ApkDownloader.startDownload(this, path);
    }

    final boolean install(String path) {
        return handleDownloadResult(path);
    }

    static void showError(UpdateController controller, String message) {
        ApkDownloader.showDownloadError(controller, message);
    }

    /**
     * The download and its progress dialog, as the download's tasks (ProgressHolder$2-$6) see
     * them; ApkDownloader.DownloadFlow runs the download, so nothing makes one.
     */
    static final class ProgressHolder {
        UpdateController controller;
        ProgressDialog dialog;
    }
}
