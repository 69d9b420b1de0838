package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Back or outside-touch dismissal is treated the same as declining.
 */
class SdkInstallHelper$8
  implements DialogInterface.OnCancelListener
{
  final SdkInstallHelper helper;

  SdkInstallHelper$8(SdkInstallHelper paramSdkInstallHelper)
  {
    this.helper = paramSdkInstallHelper;
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    SdkInstallHelper.onInstallResult(this.helper, false);
  }
}
