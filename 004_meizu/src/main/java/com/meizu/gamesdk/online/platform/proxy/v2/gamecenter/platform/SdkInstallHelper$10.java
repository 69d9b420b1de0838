package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Dismissing the dialog counts as a failed install; the result is always reported as false.
 */
class SdkInstallHelper$10
  implements DialogInterface.OnCancelListener
{
  final SdkInstallHelper helper;

  SdkInstallHelper$10(SdkInstallHelper paramSdkInstallHelper)
  {
    this.helper = paramSdkInstallHelper;
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    SdkInstallHelper.onInstallResult(this.helper, false);
  }
}
