package com.meizu.gamesdk.install;

import android.content.DialogInterface;

/**
 * Sets a freshly built download path and keeps it as the install path, then calls reportResult
 * with true.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private ApkDownloader owner;

    ConfirmClickListener(ApkDownloader downloader) {
        this.owner = downloader;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.setDownloadPath(this.owner.buildDownloadPath());
        ApkDownloader.saveInstallPath(this.owner, this.owner.buildDownloadPath());
        ApkDownloader.reportResult(this.owner, true);
    }
}
