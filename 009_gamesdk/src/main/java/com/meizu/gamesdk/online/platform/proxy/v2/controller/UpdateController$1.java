package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.DialogInterface;

/**
 * Click listener that passes the retry flag given at construction to showDialog, whichever button
 * was pressed.
 */
final class UpdateController$1 implements DialogInterface.OnClickListener {
    private UpdateController controller;
    private boolean retry;

    UpdateController$1(UpdateController controller, boolean retry) {
        this.controller = controller;
        this.retry = retry;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpdateController.showDialog(controller, retry);
    }
}
