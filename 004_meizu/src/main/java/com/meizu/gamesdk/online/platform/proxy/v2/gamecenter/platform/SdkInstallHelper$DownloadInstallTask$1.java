package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Cancelling the wait dialog sets the flag the worker checks and stops any running download.
 */
class SdkInstallHelper$DownloadInstallTask$1
  implements DialogInterface.OnCancelListener
{
  final SdkInstallHelper helper;
  final SdkInstallHelper$DownloadInstallTask task;

  SdkInstallHelper$DownloadInstallTask$1(SdkInstallHelper$DownloadInstallTask paramDownloadInstallTask, SdkInstallHelper paramSdkInstallHelper)
  {
    this.task = paramDownloadInstallTask;
    this.helper = paramSdkInstallHelper;
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    this.task.mCanceled = true;
    // The manager is null until the network check passes, so cancellation before then only sets
    // the flag.
    if (this.task.mDownloadManager != null)
      this.task.mDownloadManager.cancel();
  }
}
