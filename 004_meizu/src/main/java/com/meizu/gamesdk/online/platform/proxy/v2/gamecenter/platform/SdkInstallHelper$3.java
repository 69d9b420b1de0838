package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Confirms installation; without silent install it opens the installer immediately, otherwise
 * preparation runs on a background thread first.
 */
class SdkInstallHelper$3
  implements DialogInterface.OnClickListener
{
  final SdkInstallHelper helper;
  final String apkPath;

  SdkInstallHelper$3(SdkInstallHelper paramSdkInstallHelper, String paramString)
  {
    this.helper = paramSdkInstallHelper;
    this.apkPath = paramString;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (!SdkInstallHelper.canInstallSilently())
    {
      // The mode must be set before opening the APK so the install check sees it.
      SdkInstallHelper.setInstallMode(this.helper, true);
      String str = this.helper.getApkPath();
      SdkInstallHelper.openApk(this.helper, str);
      SdkInstallHelper.startInstallCheck(this.helper, str);
      return;
    }
    new Thread(new SdkInstallHelper$3$1(this)).start();
  }
}
