/*
 * Hook registered under getGroupIdLevel1; its constructor only passes the Context to
 * ProxyHookBase.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class GroupIdLevel1Hook extends ProxyHookBase {

	public GroupIdLevel1Hook(Context context) {
		super(context);
	}

}
