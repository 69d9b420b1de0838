/*
 * Hook registered under getLine1AlphaTag; its constructor only passes the Context to
 * ProxyHookBase.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class Line1AlphaTagHook extends ProxyHookBase {
	public Line1AlphaTagHook(Context context) {
		super(context);
	}
}
