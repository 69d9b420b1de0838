package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Cancel handler for the same dialog, so dismissing it ends up like pressing the button.
 */
class TipCancelListener
implements DialogInterface.OnCancelListener {
    final ShowTipTask task;

    TipCancelListener(ShowTipTask tipTask) {
        task = tipTask;
    }

    public void onCancel(DialogInterface dialogInterface) {
        // Order matches the click handler in TipClickListener; cancelling, for example with
        // back, ends like pressing the button.
        AppInstaller.unregisterInstallReceiver(task.owner);
        AppInstaller.notifyWaiters(task.owner);
    }
}
