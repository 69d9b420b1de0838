package com.meizu.atlas.server.hook.windowmanager.method;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.hook.ServiceProxyHook;

import java.lang.reflect.Method;

/**
 * Wraps each session returned by openSession in a ServiceProxyHook proxy.
 */
public final class OpenSessionHook extends MethodHook {

    public OpenSessionHook(Context paramContext) {
        super(paramContext);
    }

    @Override
    protected final void afterInvoke(Object paramObject1, Method paramMethod, Object[] args, Object result) {
        super.afterInvoke(paramObject1, paramMethod, args, result);
        // The returned session is wrapped so its calls are hooked too
        Object proxy = ServiceHook.newProxy(result, new ServiceProxyHook(result, context));
        // This runs after the base afterInvoke, so the proxy replaces any result set there.
        setResult(proxy);
    }
}
