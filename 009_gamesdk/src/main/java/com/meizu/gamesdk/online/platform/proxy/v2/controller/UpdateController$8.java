package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.DialogInterface;

final class UpdateController$8 implements DialogInterface.OnCancelListener {
    private UpdateController controller;

    UpdateController$8(UpdateController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling does the same as the click in UpdateController$7.
        controller.recordPath(controller.getPath());
        controller.saveLastPath(controller.getPath());
        UpdateController.reportResult(controller, true);
    }
}
