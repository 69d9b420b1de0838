package com.meizu.atlas.server.registry.provider;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

/**
 * The method hooks of a content provider (IContentProvider): none, so every call goes to the real object unchanged.
 */
public final class ProviderHookRegistry extends HookRegistry {

    public ProviderHookRegistry(Context context) {
        super(context);
    }
}
