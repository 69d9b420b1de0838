package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Shows the wait dialog on the UI thread since the task starts it from the background.
 */
class SdkInstallHelper$DownloadInstallTask$2
  implements Runnable
{
  final SdkInstallHelper$DownloadInstallTask task;

  SdkInstallHelper$DownloadInstallTask$2(SdkInstallHelper$DownloadInstallTask paramDownloadInstallTask)
  {
    this.task = paramDownloadInstallTask;
  }

  public void run()
  {
    this.task.mWaitDialog.show();
  }
}
