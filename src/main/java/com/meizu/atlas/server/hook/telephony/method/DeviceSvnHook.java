/*
 * Hook that TelephonyHookProvider registers under getDeviceSvn; its constructor only forwards the
 * Context.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class DeviceSvnHook extends ProxyHookBase {
	public DeviceSvnHook(Context context) {
		super(context);
	}

}
