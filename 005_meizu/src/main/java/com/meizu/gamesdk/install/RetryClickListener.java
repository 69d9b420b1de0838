package com.meizu.gamesdk.install;

import android.content.DialogInterface;

/**
 * When access$900 is false, the restart runs on the calling thread. Otherwise access$1400 runs
 * with the old path on a new thread first, followed by the restart.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
    final String path;
    final ApkDownloader owner;

    RetryClickListener(ApkDownloader downloader, String path) {
        this.owner = downloader;
        this.path = path;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if(!ApkDownloader.access$900()) {

            ApkDownloader.access$1000(this.owner, true);
            String path = owner.buildDownloadPath();
            owner.setDownloadPath(path);
            ApkDownloader.access$1300(owner, path);
            return;

        } else {
            (new Thread(new Runnable() {
                public final void run() {
                    ApkDownloader.access$1400(owner, RetryClickListener.this.path);
                    String path =owner.buildDownloadPath();
                    owner.setDownloadPath(path);
                    ApkDownloader.access$1300(owner, path);

                }
            })).start();
        }
    }
}
