/*
 * Maps the telephony method names getLine1NumberForDisplay and getDeviceId to hooks that add
 * nothing beyond BaseHook.
 */
package com.meizu.atlas.server.hook.telephony2;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.hook.telephony.method2.DeviceIdHook;
import com.meizu.atlas.server.hook.telephony.method2.Line1NumberHook;

public class TelephonyHookRegistry extends HookRegistry
{
  public TelephonyHookRegistry(Context context)
  {
    super(context);
  }

  @Override
  protected final void registerHooks()
  {
    this.hooks.put("getLine1NumberForDisplay", new Line1NumberHook(this.context));
    this.hooks.put("getDeviceId", new DeviceIdHook(this.context));
  }
}
