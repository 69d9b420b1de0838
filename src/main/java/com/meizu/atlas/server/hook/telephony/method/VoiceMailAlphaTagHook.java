/*
 * Hook registered under getVoiceMailAlphaTag; its constructor only passes the Context to
 * ProxyHookBase.
 */
package com.meizu.atlas.server.hook.telephony.method;

import android.content.Context;

import com.meizu.atlas.server.hook.ProxyHookBase;

public final class VoiceMailAlphaTagHook extends ProxyHookBase {
	public VoiceMailAlphaTagHook(Context context) {
		super(context);
	}
}
