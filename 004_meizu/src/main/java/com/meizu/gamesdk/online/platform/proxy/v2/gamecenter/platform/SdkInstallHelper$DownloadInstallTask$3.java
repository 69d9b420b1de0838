package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Reports on the UI thread that the download directory could not be created.
 */
class SdkInstallHelper$DownloadInstallTask$3
  implements Runnable
{
  final SdkInstallHelper$DownloadInstallTask task;

  SdkInstallHelper$DownloadInstallTask$3(SdkInstallHelper$DownloadInstallTask paramDownloadInstallTask)
  {
    this.task = paramDownloadInstallTask;
  }

  public void run()
  {
    SdkInstallHelper.showError(this.task.helper, "下载路径创建失败");
  }
}
