/*
 * Hook registered under getSubscriberId; its constructor only passes the Context to ProxyHookBase.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class SubscriberIdHook extends ProxyHookBase {
	public SubscriberIdHook(Context context) {
		super(context);
	}
}
