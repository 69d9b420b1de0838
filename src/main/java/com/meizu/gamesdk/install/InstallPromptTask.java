/*
 * Shows a non-cancelable prompt asking whether to continue the game while the installer is open,
 * and stores it in installDialog so that the package receiver can dismiss it. Pressing the button
 * posts the receiver's unregistration and wakes installAndWait without marking the install, so the
 * wait returns false.
 */
package com.meizu.gamesdk.install;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

final class InstallPromptTask implements Runnable {
    final ApkInstaller owner;

    InstallPromptTask(ApkInstaller installer) {
        this.owner = installer;
    }

    @Override
    public final void run() {
        Activity activity = this.owner.activity;
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                ApkInstaller.postUnregister(InstallPromptTask.this.owner);
                ApkInstaller.wakeWaiter(InstallPromptTask.this.owner);
            }
        };
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialog) {
                ApkInstaller.postUnregister(InstallPromptTask.this.owner);
                ApkInstaller.wakeWaiter(InstallPromptTask.this.owner);
            }
        };
        String positiveText = "确定";
        String message = "要继续游戏吗?";
        String title = "示例游戏框架安装";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        if(title.length() > 0) {
            builder.setTitle(title);
        }

        builder.setMessage(message);
        builder.setPositiveButton(positiveText, clickListener);
        builder.setCancelable(false);
        // The dialog is not cancelable, so this listener fires only if code cancels it.
        builder.setOnCancelListener(cancelListener);
        this.owner.installDialog = builder.show();
    }
}
