/*
 * Hooks a target supplied by the caller with a WindowHookRegistry. It has no singleton and no
 * install step, so whoever constructs it chooses which object is hooked and where the resulting
 * proxy is stored.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.hook.windowsession.WindowHookRegistry;

public final class ServiceProxyHook extends ServiceHook {

    public ServiceProxyHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new WindowHookRegistry(context);
    }
}
