package com.meizu.gamesdk.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.http.GameCenterUpdateManager;
import com.meizu.gamesdk.install.ApkDownloader;
import com.meizu.gamesdk.install.ApkInstaller;

/**
 * The install gate's download step under its 010 name (install.ApkDownloader is the gate's fullest
 * class, and its download flag is the one used here): the retry click of the download dialog loads
 * the game framework APK into the install cache again and installs it.
 */
final class UpdateDialogController {

    private final Activity activity;
    private String downloadPath;

    UpdateDialogController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Waits until the running download (into path) has ended, so a new one can start.
     */
    final void checkUpdate(String path) {
        ApkDownloader.awaitDownload();
    }

    /**
     * The file the framework APK is downloaded to.
     */
    final String createMessage() {
        return FrameworkHelper.installCacheDir(activity) + "com.meizu.gamecenter.service.apk";
    }

    final void showMessage(String path) {
        this.downloadPath = path;
    }

    /**
     * Downloads the framework APK to path on its own thread and hands it to the system installer;
     * the download flag is cleared at the end.
     */
    final void alertOfflineUpdate(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String error = new GameCenterUpdateManager(activity, path).downloadUpdate();
                    if (error == null) {
                        FrameworkHelper.installPath = path;
                        ApkInstaller.installAndWait(activity, path);
                    } else {
                        Log.w("UpdateDialogController", error + ": " + downloadPath);
                    }
                } finally {
                    ApkDownloader.setDownloading(false);
                }
            }
        }).start();
    }

    static final class RetryClickListener implements DialogInterface.OnClickListener {

        final String message;
        final UpdateDialogController controller;

        RetryClickListener(final UpdateDialogController controller, String message) {
            this.controller = controller;
            this.message = message;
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
                        controller.checkUpdate(message);

                        String uri = controller.createMessage();
                        controller.showMessage(uri);

                        controller.alertOfflineUpdate(uri);
                    }
                }).start();
            } else {
                ApkDownloader.setDownloading(true);
                String uri = controller.createMessage();
                controller.showMessage(uri);
                controller.alertOfflineUpdate(uri);
            }
        }
    }
}
