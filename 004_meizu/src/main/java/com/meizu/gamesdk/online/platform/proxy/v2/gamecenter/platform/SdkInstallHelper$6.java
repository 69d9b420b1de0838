package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * With silent install available the asset is installed directly; otherwise only the install mode
 * is switched off.
 */
class SdkInstallHelper$6
  implements DialogInterface.OnClickListener
{
  final SdkInstallHelper helper;
  final String assetFilePath;

  SdkInstallHelper$6(SdkInstallHelper paramSdkInstallHelper, String paramString)
  {
    this.helper = paramSdkInstallHelper;
    this.assetFilePath = paramString;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (SdkInstallHelper.canInstallSilently())
    {
      SdkInstallHelper.installFromAsset(this.helper, this.assetFilePath);
      return;
    }
    SdkInstallHelper.setInstallMode(this.helper, false);
  }
}
