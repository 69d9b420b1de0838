package com.meizu.atlas.server;

import android.content.Context;

/**
 * The name the proxy installers (server.proxy) use for a ServiceHook: getReal is its target,
 * createHookHandle its registry, newProxyInstance its newProxy.
 */
public abstract class DynamicProxy extends ServiceHook {

    protected DynamicProxy(Object real, Context app) {
        super(real, app);
    }

    protected abstract HookRegistry createHookHandle(Context context);

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return createHookHandle(context);
    }

    public Object getReal() {
        return getTarget();
    }

    public static Object newProxyInstance(Object real, ServiceHook handler) {
        return newProxy(real, handler);
    }
}
