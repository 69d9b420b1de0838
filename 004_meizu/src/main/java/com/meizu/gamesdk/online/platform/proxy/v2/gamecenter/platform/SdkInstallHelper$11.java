package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Delivers the final result to the listener; posting it as a Runnable lets the caller choose the
 * thread.
 */
class SdkInstallHelper$11
  implements Runnable
{
  final SdkInstallHelper helper;
  final boolean success;

  SdkInstallHelper$11(SdkInstallHelper paramSdkInstallHelper, boolean paramBoolean)
  {
    this.helper = paramSdkInstallHelper;
    this.success = paramBoolean;
  }

  public void run()
  {
    this.helper.mListener.onInstallFinished(this.helper.mActivity, this.helper.mExtra, this.success);
  }
}
