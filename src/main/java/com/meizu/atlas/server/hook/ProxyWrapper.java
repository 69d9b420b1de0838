package com.meizu.atlas.server.hook;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;

/**
 * A binder-level hook whose registry is set directly. createRegistry returns null and is not where
 * its behaviour comes from.
 */
public class ProxyWrapper extends ServiceHook {

    protected ProxyWrapper(Object target, Context context, Object localInterface) {
        super(target, context);
        // Assigned after super(), so this replaces whatever registry the superclass left.
        this.registry = new QueryInterfaceHook(context, localInterface);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return null;
    }
}
