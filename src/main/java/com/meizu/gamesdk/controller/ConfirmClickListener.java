/*
 * Positive answer for a confirm dialog: a click prepares a path from the controller, saves it as
 * the install path and reports a true result.
 */
package com.meizu.gamesdk.controller;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private DownloadController controller;

    ConfirmClickListener(DownloadController controller) {
        this.controller = controller;
    }

    /**
     * Neither the dialog nor the button index is read, so any button wired to this listener gives
     * the same result.
     */
    public final void onClick(DialogInterface dialog, int which) {
        controller.preparePath(controller.createPath());
        DownloadController.saveInstallPath(controller, controller.createPath());
        DownloadController.reportResult(controller, true);
    }
}
