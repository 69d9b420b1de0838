package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;

/**
 * The installer of the game framework APK under its 009 name (the role of install.ApkInstaller):
 * AClosure starts the system installer on apkPath, AClosure2 and AClosure3 register and unregister
 * the PACKAGE_ADDED receiver, AClosure5 tells that the install was cancelled, AClosure6 closes
 * that dialog.
 */
final class InstallController {
    final Activity activity;
    final String apkPath;
    BroadcastReceiver receiver;
    AlertDialog dialog;

    InstallController(Activity activity, String apkPath) {
        this.activity = activity;
        this.apkPath = apkPath;
    }

    /**
     * Unregisters the PACKAGE_ADDED receiver.
     */
    static void access$900(InstallController controller) {
        new AClosure3(controller).run();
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
