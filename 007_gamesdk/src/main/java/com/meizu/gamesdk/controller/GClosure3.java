package com.meizu.gamesdk.controller;

import android.content.DialogInterface;

final class GClosure3 implements DialogInterface.OnCancelListener {
    private DownloadController controller;

    GClosure3(DownloadController controller) {
        this.controller = controller;
    }

    public final void onCancel(DialogInterface dialog) {
        // Cancelling runs the same false step as GClosure2.
        DownloadController.reportResult(controller, false);
    }
}
