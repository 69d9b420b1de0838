package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.DialogInterface;

/**
 * Cancelling the dialog takes the same path as UpdateController$2: the result false.
 */
final class UpdateController$3 implements DialogInterface.OnCancelListener {
    private UpdateController controller;

    UpdateController$3(UpdateController controller) {
        this.controller = controller;
    }

    public final void onCancel(DialogInterface dialog) {
        UpdateController.reportResult(controller, false);
    }
}
