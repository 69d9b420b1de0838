/*
 * Treats cancelling the confirm dialog the same as confirming: it sets a freshly built download
 * path, saves it as the install path and reports true.
 */
package com.meizu.gamesdk.install;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnCancelListener {
    private ApkDownloader owner;

    ConfirmCancelListener(ApkDownloader downloader) {
        this.owner = downloader;
    }

    public final void onCancel(DialogInterface dialog) {
        this.owner.setDownloadPath(this.owner.buildDownloadPath());
        ApkDownloader.saveInstallPath(this.owner, this.owner.buildDownloadPath());
        ApkDownloader.reportResult(this.owner, true);
    }
}
