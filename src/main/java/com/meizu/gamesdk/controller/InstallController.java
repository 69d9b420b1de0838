package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;

/**
 * The installer of the game framework APK under another name (the role of install.ApkInstaller):
 * InstallTask starts the system installer on filePath, ReceiverRegisterTask and
 * ReceiverUnregisterTask register and unregister the PACKAGE_ADDED receiver,
 * InstallCancelledDialogTask tells that the install was cancelled, DismissCancelledDialogTask
 * closes that dialog.
 */
final class InstallController {
    final Activity activity;
    final String filePath;
    BroadcastReceiver receiver;
    AlertDialog dialog;

    InstallController(Activity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    /**
     * Unregisters the PACKAGE_ADDED receiver.
     */
    static void unregisterReceiver(InstallController controller) {
        new ReceiverUnregisterTask(controller).run();
    }

    /**
     * Wakes the thread that waits for the install.
     */
    static void wakeWaiter(InstallController controller) {
        synchronized (controller) {
            controller.notifyAll();
        }
    }
}
