package com.meizu.atlas.server.hook;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;

/**
 * The name the telephony registry's method hooks use for a MethodHook; it changes nothing.
 */
public class BaseHook extends MethodHook {

    public BaseHook(Context context) {
        super(context);
    }
}
