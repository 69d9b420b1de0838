package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Shows the download manager's error message on the UI thread; a null message means success and
 * never reaches here.
 */
class SdkInstallHelper$DownloadInstallTask$4
  implements Runnable
{
  final SdkInstallHelper$DownloadInstallTask task;
  final String errorMsg;

  SdkInstallHelper$DownloadInstallTask$4(SdkInstallHelper$DownloadInstallTask paramDownloadInstallTask, String paramString)
  {
    this.task = paramDownloadInstallTask;
    this.errorMsg = paramString;
  }

  public void run()
  {
    SdkInstallHelper.showError(this.task.helper, this.errorMsg);
  }
}
