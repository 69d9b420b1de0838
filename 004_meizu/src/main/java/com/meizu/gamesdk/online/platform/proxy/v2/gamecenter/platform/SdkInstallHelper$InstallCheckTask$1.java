package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Cancelling the wait reports failure at once and interrupts the polling task.
 */
class SdkInstallHelper$InstallCheckTask$1
  implements DialogInterface.OnCancelListener
{
  final SdkInstallHelper helper;
  final SdkInstallHelper$InstallCheckTask task;

  SdkInstallHelper$InstallCheckTask$1(SdkInstallHelper$InstallCheckTask paramInstallCheckTask, SdkInstallHelper paramSdkInstallHelper)
  {
    this.task = paramInstallCheckTask;
    this.helper = paramSdkInstallHelper;
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    this.task.mCanceled = true;
    SdkInstallHelper.onInstallResult(this.task.helper, false);
    this.task.cancel(true);
  }
}
