/*
 * After openSession returns, its result is wrapped in a proxy from ServiceHook.newProxy, built
 * around a ServiceProxyHook for the same object, and that proxy replaces the returned value.
 */
package com.meizu.atlas.server.hook.windowmanager.method;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.hook.ServiceProxyHook;

import java.lang.reflect.Method;

public final class OpenSessionHook extends MethodHook {

    public OpenSessionHook(Context context) {
        super(context);
    }

    @Override
    protected final void afterInvoke(Object receiver, Method method, Object[] args, Object result) {
        // The inherited afterInvoke runs before the result is replaced.
        super.afterInvoke(receiver, method, args, result);
        // The returned session is wrapped so its calls are hooked too
        Object proxy = ServiceHook.newProxy(result, new ServiceProxyHook(result, context));
        setResult(proxy);
    }
}
