/*
 * Reports false to the downloader when its dialog is cancelled, the same result
 * DismissClickListener gives for a button press.
 */
package com.meizu.gamesdk.install;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnCancelListener {
    private ApkDownloader owner;

    DismissCancelListener(ApkDownloader downloader) {
        this.owner = downloader;
    }

    public final void onCancel(DialogInterface dialog) {
        ApkDownloader.reportResult(this.owner, false);
    }
}
