/*
 * Shows the continue dialog that awaitInstall schedules 1000 ms after starting the install. Its
 * button and its cancel listener do the same two things: they unregister the package receiver and
 * release the waiting thread.
 */
package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

final class ShowContinueDialogTask implements Runnable {
   final UpdateInstaller installer;

   ShowContinueDialogTask(UpdateInstaller installer) {
      this.installer = installer;
   }

   @Override
   public final void run() {
      Activity activity = this.installer.activity;
      DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
         public final void onClick(DialogInterface dialog, int which) {
            UpdateInstaller.postUnregisterReceiver(ShowContinueDialogTask.this.installer);
            UpdateInstaller.endWait(ShowContinueDialogTask.this.installer);
         }
      };
      DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
         public final void onCancel(DialogInterface dialog) {
            UpdateInstaller.postUnregisterReceiver(ShowContinueDialogTask.this.installer);
            UpdateInstaller.endWait(ShowContinueDialogTask.this.installer);
         }
      };
      String positiveText = "确定";
      String message = "要继续游戏吗?";
      String title = "示例游戏框架安装";
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
      // The title is a non-empty literal, so it is always set.
      if(title.length() > 0) {
         builder.setTitle(title);
      }

      builder.setMessage(message);
      builder.setPositiveButton(positiveText, confirmListener);
      // Back and outside touches can't close it, so the cancel path runs only on an explicit
      // cancel().
      builder.setCancelable(false);
      builder.setOnCancelListener(cancelListener);
      // Stored so that cancelContinueDialog can dismiss it once the package shows up.
      this.installer.continueDialog = builder.show();
   }
}
