/*
 * Hook registered under getLine1Number; its constructor only passes the Context to ProxyHookBase.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class Line1NumberHook extends ProxyHookBase {
	public Line1NumberHook(Context context) {
		super(context);
	}
}
