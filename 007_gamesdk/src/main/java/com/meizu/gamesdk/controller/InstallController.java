package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;

/**
 * The installer of the game framework APK under its 007 name (the role of install.ApkInstaller):
 * A2Closure starts the system installer on filePath, A2Closure2 and A2Closure3 register and
 * unregister the PACKAGE_ADDED receiver, A2Closure5 tells that the install was cancelled,
 * A2Closure6 closes that dialog.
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
    static void access$900(InstallController controller) {
        new A2Closure3(controller).run();
    }

    /**
     * Wakes the thread that waits for the install.
     */
    static void access$1000(InstallController controller) {
        synchronized (controller) {
            controller.notifyAll();
        }
    }
}
