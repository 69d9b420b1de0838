/*
 * Wraps the provider field of a holder object passed in by the caller, so calls on that content
 * provider pass through a ProviderHookRegistry. Unlike the singleton hooks, each hookProvider call
 * builds a new hook for that one provider, and the holder's field is overwritten with the proxy.
 * If the provider field is null, the holder is not modified.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.registry.provider.ProviderHookRegistry;

public final class ContentProviderHook extends ServiceHook {

    private ContentProviderHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new ProviderHookRegistry(context);
    }

    public static void hookProvider(Object holder, Context context) {
        Reflect accessor = Reflect.on(holder);
        Object provider = accessor.get("provider");
        if (null != provider && !(provider instanceof ContentProviderHook)) {
            Object proxy = ServiceHook.newProxy(provider, new ContentProviderHook(provider, context));
            Reflect.on(holder).set("provider", proxy);
        }
    }

}
