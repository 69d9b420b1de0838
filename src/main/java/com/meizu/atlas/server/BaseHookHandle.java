package com.meizu.atlas.server;

import android.content.Context;

/**
 * The name the proxy installers (server.proxy) use for a HookRegistry.
 */
public abstract class BaseHookHandle extends HookRegistry {

    public BaseHookHandle(Context context) {
        super(context);
    }
}
