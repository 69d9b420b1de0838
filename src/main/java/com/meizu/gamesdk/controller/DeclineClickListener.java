/*
 * Reports a false result through DownloadController whenever a dialog button using this listener
 * is clicked.
 */
package com.meizu.gamesdk.controller;

import android.content.DialogInterface;

final class DeclineClickListener implements DialogInterface.OnClickListener {
    private DownloadController controller;

    DeclineClickListener(DownloadController controller) {
        this.controller = controller;
    }

    /**
     * Neither dialog nor which is read, so every button using this listener reports false.
     */
    public final void onClick(DialogInterface dialog, int which) {
        // Runs the reportResult step with false.
        DownloadController.reportResult(controller, false);
    }
}
