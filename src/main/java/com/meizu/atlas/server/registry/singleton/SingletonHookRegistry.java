package com.meizu.atlas.server.registry.singleton;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

/**
 * The method hooks of the object HookManager holds: none, so every call goes to the real object unchanged.
 */
public final class SingletonHookRegistry extends HookRegistry {

    public SingletonHookRegistry(Context context) {
        super(context);
    }
}
