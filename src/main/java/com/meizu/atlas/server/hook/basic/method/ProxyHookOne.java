/*
 * Final ProxyHookBase subclass with no members beyond a constructor that forwards its Context
 * upward.
 */
package com.meizu.atlas.server.hook.basic.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class ProxyHookOne extends ProxyHookBase {
	public ProxyHookOne(final Context context) {
		super(context);
	}
}
