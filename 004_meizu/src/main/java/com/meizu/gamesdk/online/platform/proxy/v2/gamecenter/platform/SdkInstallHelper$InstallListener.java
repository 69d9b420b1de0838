package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;

/**
 * Called once per install flow with the activity, the caller's extra object and whether the
 * service is usable.
 */
public abstract interface SdkInstallHelper$InstallListener
{
  public abstract void onInstallFinished(Activity paramActivity, Object paramObject, boolean paramBoolean);
}
