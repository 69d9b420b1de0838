/*
 * Reports a false result through DownloadController whenever a dialog this listener is attached to
 * is cancelled.
 */
package com.meizu.gamesdk.controller;

import android.content.DialogInterface;

final class DeclineCancelListener implements DialogInterface.OnCancelListener {
    private DownloadController controller;

    DeclineCancelListener(DownloadController controller) {
        this.controller = controller;
    }

    /**
     * The dialog argument is unused, and only the stored controller matters.
     */
    public final void onCancel(DialogInterface dialog) {
        // Cancelling runs the same false step as DeclineClickListener.
        DownloadController.reportResult(controller, false);
    }
}
