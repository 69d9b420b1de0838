package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;

/**
 * The installer of the game framework APK under another name (the role of install.ApkInstaller):
 * StartInstallerTask starts the system installer on apkPath, ReceiverRegisterTask and
 * ReceiverUnregisterTask register and unregister the PACKAGE_ADDED receiver,
 * InstallFailedPromptTask tells that the install was cancelled, DismissPromptTask closes that
 * dialog.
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
    static void unregisterReceiver(InstallController controller) {
        new ReceiverUnregisterTask(controller).run();
    }

    /**
     * Wakes the thread that waits for the install.
     */
    static void wakeInstallWaiters(InstallController controller) {
        synchronized (controller) {
            controller.notifyAll();
        }
    }
}
