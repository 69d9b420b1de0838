/*
 * Hook registered under getLine1NumberForSubscriber by TelephonyHookProvider; its constructor only
 * forwards the Context.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class Line1NumberSubscriberHook extends ProxyHookBase {
	public Line1NumberSubscriberHook(Context context) {
		super(context);
	}
}
