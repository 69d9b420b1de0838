package com.meizu.gamesdk.controller;

import android.content.DialogInterface;

final class GClosure8 implements DialogInterface.OnCancelListener {
    private DownloadController controller;

    GClosure8(DownloadController controller) {
        this.controller = controller;
    }

    public final void onCancel(DialogInterface dialog) {
        // Cancelling runs the same steps as GClosure7's button.
        controller.preparePath(controller.createPath());
        DownloadController.saveInstallPath(controller, controller.createPath());
        DownloadController.reportResult(controller, true);
    }
}
