/*
 * Opens the store detail page of the framework package, then posts the receiver's unregistration
 * and wakes installAndWait. installed stays false, so the waiting call returns false even if the
 * user installs from that page.
 */
package com.meizu.gamesdk.install;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenBrowserClickListener implements DialogInterface.OnClickListener {
    private ApkInstaller installer;
    private Activity activity;

    OpenBrowserClickListener(ApkInstaller installer,Activity activity) {
        this.installer = installer;
        this.activity=activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://app.store.example/games/public/detail?package_name=com.meizu.gamecenter.service"));
        activity.startActivity(intent);

        ApkInstaller.postUnregister(this.installer);
        ApkInstaller.wakeWaiter(this.installer);
    }
}
