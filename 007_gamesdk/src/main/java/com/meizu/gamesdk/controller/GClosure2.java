package com.meizu.gamesdk.controller;

import android.content.DialogInterface;

final class GClosure2 implements DialogInterface.OnClickListener {
    private DownloadController controller;

    GClosure2(DownloadController controller) {
        this.controller = controller;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Runs the reportResult step with false.
        DownloadController.reportResult(controller, false);
    }
}
