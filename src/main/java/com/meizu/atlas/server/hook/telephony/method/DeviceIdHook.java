/*
 * Hook that TelephonyHookProvider registers under getDeviceId; its constructor only forwards the
 * Context.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class DeviceIdHook extends ProxyHookBase {
	public DeviceIdHook(Context context) {
		super(context);
	}
}
