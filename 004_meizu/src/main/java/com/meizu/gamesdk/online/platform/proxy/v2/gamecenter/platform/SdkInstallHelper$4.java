package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Opens the installer, then deletes the file and reports true regardless of whether installation
 * actually happened.
 */
class SdkInstallHelper$4
  implements DialogInterface.OnClickListener
{
  final SdkInstallHelper helper;

  SdkInstallHelper$4(SdkInstallHelper paramSdkInstallHelper)
  {
    this.helper = paramSdkInstallHelper;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    SdkInstallHelper.openApk(this.helper, this.helper.getApkPath());
    SdkInstallHelper.deleteApk(this.helper, this.helper.getApkPath());
    SdkInstallHelper.onInstallResult(this.helper, true);
  }
}
