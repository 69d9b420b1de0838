package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Reports on the UI thread that no network is available, so no download starts.
 */
class SdkInstallHelper$DownloadInstallTask$5
  implements Runnable
{
  final SdkInstallHelper$DownloadInstallTask task;

  SdkInstallHelper$DownloadInstallTask$5(SdkInstallHelper$DownloadInstallTask paramDownloadInstallTask)
  {
    this.task = paramDownloadInstallTask;
  }

  public void run()
  {
    SdkInstallHelper.showError(this.task.helper, "当前无可用网络");
  }
}
