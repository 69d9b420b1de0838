package com.meizu.atlas.server.registry.appops;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

/**
 * The method hooks of the app-ops service (IAppOpsService): none, so every call goes to the real object unchanged.
 */
public final class AppOpsHookRegistry extends HookRegistry {

    public AppOpsHookRegistry(Context context) {
        super(context);
    }
}
