package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Click handler for the dialog that ShowTipTask shows.
 */
class TipClickListener
implements DialogInterface.OnClickListener {
    final ShowTipTask task;

    TipClickListener(ShowTipTask tipTask) {
        task = tipTask;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // Same two steps, in the same order, as the cancel handler in TipCancelListener and
        // as a completed install.
        AppInstaller.unregisterInstallReceiver(task.owner);
        AppInstaller.notifyWaiters(task.owner);
    }
}
