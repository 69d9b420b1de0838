package com.meizu.gamesdk.install;

import android.content.DialogInterface;

/**
 * Sets a freshly built download path and starts the download with it, then calls access$400 with
 * true.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private ApkDownloader owner;

    ConfirmClickListener(ApkDownloader downloader) {
        this.owner = downloader;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.setDownloadPath(this.owner.buildDownloadPath());
        ApkDownloader.access$1500(this.owner, this.owner.buildDownloadPath());
        ApkDownloader.access$400(this.owner, true);
    }
}
