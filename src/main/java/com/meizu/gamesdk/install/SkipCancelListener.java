/*
 * Gives the same result as SkipClickListener, so a dialog that uses both ends the same whether it
 * is cancelled or answered.
 */
package com.meizu.gamesdk.install;

import android.content.DialogInterface;

/**
 * Cancelling is treated as skipping: reportResult gets false.
 */
final class SkipCancelListener implements DialogInterface.OnCancelListener {
    private ApkDownloader owner;

    SkipCancelListener(ApkDownloader downloader) {
        this.owner = downloader;
    }

    public final void onCancel(DialogInterface dialog) {
        ApkDownloader.reportResult(this.owner, false);
    }
}
