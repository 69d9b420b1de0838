package com.meizu.gamesdk.install;

import android.content.DialogInterface;

/**
 * When isDownloading is false, the restart runs on the calling thread. Otherwise waitForDownload
 * runs with the old path on a new thread first, followed by the restart.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
    final String path;
    final ApkDownloader owner;

    RetryClickListener(ApkDownloader downloader, String path) {
        this.owner = downloader;
        this.path = path;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if(!ApkDownloader.isDownloading()) {

            ApkDownloader.markDownloading(this.owner, true);
            String path = owner.buildDownloadPath();
            owner.setDownloadPath(path);
            ApkDownloader.startDownload(owner, path);
            return;

        } else {
            (new Thread(new Runnable() {
                public final void run() {
                    ApkDownloader.waitForDownload(owner, RetryClickListener.this.path);
                    String path =owner.buildDownloadPath();
                    owner.setDownloadPath(path);
                    ApkDownloader.startDownload(owner, path);

                }
            })).start();
        }
    }
}
