/*
 * Starts the given intent from the downloader's activity when the dialog button is pressed; the
 * caller builds the intent.
 */
package com.meizu.gamesdk.install;

import android.content.DialogInterface;
import android.content.Intent;

final class IntentClickListener implements DialogInterface.OnClickListener {
    private Intent intent;
    private ApkDownloader owner;

    IntentClickListener(ApkDownloader downloader, Intent intent) {
        this.owner = downloader;
        this.intent = intent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.activity.startActivity(this.intent);
    }
}
