/*
 * A BaseHook subclass with only a constructor; all of its behavior is inherited.
 */
package com.meizu.atlas.server.hook.telephony.method2;

import android.content.Context;

import com.meizu.atlas.server.hook.BaseHook;

public final class Line1NumberHook
  extends BaseHook
{
  public Line1NumberHook(Context context)
  {
    super(context);
  }
}
