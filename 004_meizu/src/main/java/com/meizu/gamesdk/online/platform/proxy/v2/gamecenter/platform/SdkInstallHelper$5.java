package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Cancelling behaves exactly like the confirm button: open, delete, and report true.
 */
class SdkInstallHelper$5
  implements DialogInterface.OnCancelListener
{
  final SdkInstallHelper helper;

  SdkInstallHelper$5(SdkInstallHelper paramSdkInstallHelper)
  {
    this.helper = paramSdkInstallHelper;
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    SdkInstallHelper.openApk(this.helper, this.helper.getApkPath());
    SdkInstallHelper.deleteApk(this.helper, this.helper.getApkPath());
    SdkInstallHelper.onInstallResult(this.helper, true);
  }
}
