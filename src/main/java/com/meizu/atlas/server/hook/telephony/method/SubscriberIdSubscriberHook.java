/*
 * Hook registered under getSubscriberIdForSubscriber by TelephonyHookProvider; its constructor
 * only forwards the Context.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class SubscriberIdSubscriberHook extends ProxyHookBase {
	public SubscriberIdSubscriberHook(Context context) {
		super(context);
	}
}
