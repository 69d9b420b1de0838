package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Reports the install result with the flag captured at construction, so the same listener class
 * serves both a continue and a stop choice.
 */
class SdkInstallHelper$1 implements DialogInterface.OnClickListener
{
  final SdkInstallHelper helper;
  final boolean isContinue;

  SdkInstallHelper$1(SdkInstallHelper paramSdkInstallHelper, boolean paramBoolean)
  {
    this.helper = paramSdkInstallHelper;
    this.isContinue = paramBoolean;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    SdkInstallHelper.onInstallResult(this.helper, this.isContinue);
  }
}
