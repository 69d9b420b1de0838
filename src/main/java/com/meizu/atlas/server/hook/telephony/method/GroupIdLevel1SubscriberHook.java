/*
 * Hook registered under getGroupIdLevel1ForSubscriber by TelephonyHookProvider; its constructor
 * only forwards the Context.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class GroupIdLevel1SubscriberHook extends ProxyHookBase {

	public GroupIdLevel1SubscriberHook(Context context) {
		super(context);
	}

}
