package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.DialogInterface;

/**
 * Click listener that reports the result given at construction, whichever button was pressed.
 */
final class UpdateController$1 implements DialogInterface.OnClickListener {
    private UpdateController controller;
    private boolean result;

    UpdateController$1(UpdateController controller, boolean result) {
        this.controller = controller;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpdateController.reportResult(controller, result);
    }
}
