package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Always closes the wait dialog at the end of the worker, on every path.
 */
class SdkInstallHelper$DownloadInstallTask$6
  implements Runnable
{
  final SdkInstallHelper$DownloadInstallTask task;

  SdkInstallHelper$DownloadInstallTask$6(SdkInstallHelper$DownloadInstallTask paramDownloadInstallTask)
  {
    this.task = paramDownloadInstallTask;
  }

  public void run()
  {
    this.task.mWaitDialog.dismiss();
  }
}
