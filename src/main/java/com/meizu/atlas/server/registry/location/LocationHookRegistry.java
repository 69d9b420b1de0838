package com.meizu.atlas.server.registry.location;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

/**
 * The method hooks of the location service (ILocationManager): none, so every call goes to the real object unchanged.
 */
public final class LocationHookRegistry extends HookRegistry {

    public LocationHookRegistry(Context context) {
        super(context);
    }
}
