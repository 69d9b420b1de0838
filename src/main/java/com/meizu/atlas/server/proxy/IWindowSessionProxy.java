/*
 * Binds a given window session object to a WindowHookRegistry. It provides no install step, so
 * callers construct it with the object to wrap and build the proxy themselves.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.hook.windowsession.WindowHookRegistry;

public class IWindowSessionProxy extends DynamicProxy{
    public IWindowSessionProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected HookRegistry createHookHandle(Context context) {

        return new WindowHookRegistry(context);
    }
}
