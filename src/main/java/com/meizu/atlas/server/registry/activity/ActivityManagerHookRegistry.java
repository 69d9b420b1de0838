package com.meizu.atlas.server.registry.activity;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

/**
 * The method hooks of the activity manager (IActivityManager): none, so every call goes to the real object unchanged.
 */
public final class ActivityManagerHookRegistry extends HookRegistry {

    public ActivityManagerHookRegistry(Context context) {
        super(context);
    }
}
