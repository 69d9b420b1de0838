/*
 * Reports false to the downloader on a button press, whichever button it is; SkipCancelListener
 * does the same on cancel.
 */
package com.meizu.gamesdk.install;

import android.content.DialogInterface;

final class SkipClickListener implements DialogInterface.OnClickListener {
    private ApkDownloader owner;

    SkipClickListener(ApkDownloader downloader) {
        this.owner = downloader;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ApkDownloader.reportResult(this.owner, false);
    }
}
