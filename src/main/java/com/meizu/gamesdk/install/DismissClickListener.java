/*
 * Reports false to the downloader when the dialog button is pressed; which is ignored, so any
 * button it is attached to acts the same.
 */
package com.meizu.gamesdk.install;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private ApkDownloader owner;

    DismissClickListener(ApkDownloader downloader) {
        this.owner = downloader;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ApkDownloader.reportResult(this.owner, false);
    }
}
