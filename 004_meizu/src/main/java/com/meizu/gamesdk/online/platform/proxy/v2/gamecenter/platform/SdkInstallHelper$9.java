package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Negative choice reports false to the install result handler.
 */
class SdkInstallHelper$9
  implements DialogInterface.OnClickListener
{
  final SdkInstallHelper helper;

  SdkInstallHelper$9(SdkInstallHelper paramSdkInstallHelper)
  {
    this.helper = paramSdkInstallHelper;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    SdkInstallHelper.onInstallResult(this.helper, false);
  }
}
