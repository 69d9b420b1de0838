package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Declining reports a failed install, ending the flow with false.
 */
class SdkInstallHelper$7
  implements DialogInterface.OnClickListener
{
  final SdkInstallHelper helper;

  SdkInstallHelper$7(SdkInstallHelper paramSdkInstallHelper)
  {
    this.helper = paramSdkInstallHelper;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    SdkInstallHelper.onInstallResult(this.helper, false);
  }
}
