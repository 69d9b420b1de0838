package com.meizu.gamesdk.account;

import android.app.Activity;
import android.content.DialogInterface;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.install.ApkDownloader;

/**
 * The install gate under another name: install.ApkDownloader runs the download that the retry
 * click of the download dialog starts again, and the installing of the framework APK after it.
 */
final class UpdateDialogController extends ApkDownloader {

    UpdateDialogController(Activity activity, Object extra, FrameworkHelper.Callback callback) {
        super(activity, extra, callback);
    }

    final void waitForDownload(String path) {
        waitForDownload(this, path);
    }

    final void startDownload(String path) {
        startDownload(this, path);
    }

    static final class RetryClickListener implements DialogInterface.OnClickListener {

        final String path;
        final UpdateDialogController controller;

        RetryClickListener(final UpdateDialogController controller, String path) {
            this.controller = controller;
            this.path = path;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // While a download runs, the retry waits for it on a new thread before the path is built
            // and the download starts; else those steps run on the click thread with the download
            // flag set.
            if (ApkDownloader.isDownloading()) {
                new Thread(new java.lang.Runnable() {
                    @Override
                    public void run() {
                        controller.waitForDownload(path);

                        String downloadPath = controller.buildDownloadPath();
                        controller.setDownloadPath(downloadPath);

                        controller.startDownload(downloadPath);
                    }
                }).start();
            } else {
                ApkDownloader.setDownloading(true);
                String downloadPath = controller.buildDownloadPath();
                controller.setDownloadPath(downloadPath);
                controller.startDownload(downloadPath);
            }
        }
    }
}
