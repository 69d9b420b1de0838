package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runs on a worker thread because preparing the APK touches files; the path is re-read after
 * preparation.
 */
class SdkInstallHelper$3$1
  implements Runnable
{
  final SdkInstallHelper$3 listener;

  SdkInstallHelper$3$1(SdkInstallHelper$3 param3)
  {
    this.listener = param3;
  }

  public void run()
  {
    SdkInstallHelper.prepareApk(this.listener.helper, this.listener.apkPath);
    String str = this.listener.helper.getApkPath();
    SdkInstallHelper.openApk(this.listener.helper, str);
    SdkInstallHelper.startInstallCheck(this.listener.helper, str);
  }
}
