/*
 * Cancelling the confirm dialog prepares a path from the controller, saves it as the install path
 * and reports a true result.
 */
package com.meizu.gamesdk.controller;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnCancelListener {
    private DownloadController controller;

    ConfirmCancelListener(DownloadController controller) {
        this.controller = controller;
    }

    /**
     * Runs when the dialog is cancelled, for example by the back key, and the dialog argument is
     * not read.
     */
    public final void onCancel(DialogInterface dialog) {
        // Cancelling runs the same steps as ConfirmClickListener's button.
        controller.preparePath(controller.createPath());
        DownloadController.saveInstallPath(controller, controller.createPath());
        DownloadController.reportResult(controller, true);
    }
}
