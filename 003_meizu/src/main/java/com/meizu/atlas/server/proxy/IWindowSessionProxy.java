package com.meizu.atlas.server.proxy;

import android.content.Context;

import com.meizu.atlas.server.BaseHookHandle;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.handle.windowsesssion.WindowSessionInvokeHandle;

/**
 * Proxy for a window session interface. It is created directly by callers with the object to wrap
 * and has no install step of its own.
 */
public class IWindowSessionProxy extends DynamicProxy{
    public IWindowSessionProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected BaseHookHandle createHookHandle(Context context) {

        return new WindowSessionInvokeHandle(context);
    }
}
