package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.DialogInterface;

/**
 * Click listener that always reports the result false, whichever button was pressed.
 */
final class UpdateController$2 implements DialogInterface.OnClickListener {
    private UpdateController controller;

    UpdateController$2(UpdateController controller) {
        this.controller = controller;
    }

    public final void onClick(DialogInterface dialog, int which) {
        UpdateController.reportResult(controller, false);
    }
}
