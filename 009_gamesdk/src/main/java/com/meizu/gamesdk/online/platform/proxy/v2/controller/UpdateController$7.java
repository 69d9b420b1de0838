package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.DialogInterface;

final class UpdateController$7 implements DialogInterface.OnClickListener {
    private UpdateController controller;

    UpdateController$7(UpdateController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Records the path and saves it as the last path before the result true is reported.
        controller.recordPath(controller.getPath());
        controller.saveLastPath(controller.getPath());
        UpdateController.reportResult(controller, true);
    }
}
