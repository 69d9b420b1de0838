/*
 * Builds and shows an alert telling the user that the installation was cancelled. The alert is
 * stored in the InstallController's dialog field so that DismissCancelledDialogTask can close it.
 * Both the OK button and a cancel unregister the controller's receiver and then call wakeWaiter on
 * the controller.
 */
package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

final class InstallCancelledDialogTask implements Runnable {
    final InstallController controller;

    InstallCancelledDialogTask(InstallController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        Activity activity = controller.activity;
        // Unregistering comes before waking, so the receiver is removed before any waiting code is
        // released.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                InstallController.unregisterReceiver(controller);
                InstallController.wakeWaiter(controller);
            }
        };
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialog) {
                InstallController.unregisterReceiver(controller);
                InstallController.wakeWaiter(controller);
            }
        };
        // These are fixed Chinese texts: an OK label, a message saying the install was cancelled,
        // and a title.
        String positiveText = "确定";
        String message = "您取消了安装";
        String title = "魅族游戏框架安装失败";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        if (title.length() > 0) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, clickListener);
        // Back presses do not dismiss the dialog, so the OK button is the normal way out and the
        // cancel listener only covers an explicit cancel.
        builder.setCancelable(false);
        builder.setOnCancelListener(cancelListener);
        // show() returns the built dialog, which is kept so it can be dismissed later.
        controller.dialog = builder.show();
    }
}
