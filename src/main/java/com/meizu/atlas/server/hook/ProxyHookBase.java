package com.meizu.atlas.server.hook;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;

/**
 * The name the phone-sub-info method hooks (and the unregistered ProxyHook* ones) use for a
 * MethodHook; it changes nothing.
 */
public class ProxyHookBase extends MethodHook {

    public ProxyHookBase(Context context) {
        super(context);
    }
}
