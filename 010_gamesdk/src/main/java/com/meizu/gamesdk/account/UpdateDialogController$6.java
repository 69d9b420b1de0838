package com.meizu.gamesdk.account;

import android.content.DialogInterface;

final class UpdateDialogController$6 implements DialogInterface.OnClickListener {

    final String message;
    final UpdateDialogController controller;

    UpdateDialogController$6(final UpdateDialogController controller, String message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When offline, the update check runs on a new thread before the message is built and
        // shown; online, no check runs and those steps run on the click thread with isShowProgress
        // set.
        if (UpdateDialogController.IS_OFFLINE) {
            new Thread(new java.lang.Runnable() {
                @Override
                public void run() {
                    controller.checkUpdate(message);

                    String uri = controller.createMessage();
                    controller.showMessage(uri);

                    controller.alertOfflineUpdate(uri);
                }
            }).start();
        } else {
            controller.isShowProgress = true;
            String uri = controller.createMessage();
            controller.showMessage(uri);
            controller.alertOfflineUpdate(uri);
        }
    }
}
