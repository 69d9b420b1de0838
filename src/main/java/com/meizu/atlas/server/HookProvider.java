package com.meizu.atlas.server;

import android.content.Context;

/**
 * The name some registries (file, input method, telephony) use for a HookRegistry.
 */
public abstract class HookProvider extends HookRegistry {

    public HookProvider(Context context) {
        super(context);
    }
}
