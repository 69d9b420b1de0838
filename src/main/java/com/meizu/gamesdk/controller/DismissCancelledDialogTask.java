/*
 * Runnable that closes the dialog held by an InstallController, such as the one
 * InstallCancelledDialogTask stores.
 */
package com.meizu.gamesdk.controller;

final class DismissCancelledDialogTask implements Runnable {
    private InstallController controller;

    DismissCancelledDialogTask(InstallController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // The null check makes the task harmless when no dialog has been shown yet.
        if(controller.dialog != null) {
            controller.dialog.dismiss();
        }
    }
}
