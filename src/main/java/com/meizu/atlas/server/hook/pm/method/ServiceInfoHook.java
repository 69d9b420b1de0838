/*
 * Answers a service-info lookup from the plugin session when the first two arguments are a
 * ComponentName and an Integer flags value. If no session exists, or the session has no such
 * service, the inherited beforeInvoke decides.
 */
package com.meizu.atlas.server.hook.pm.method;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;

import com.meizu.atlas.server.MethodHook;
import com.meizu.atlas.server.plugin.ServerRegistry;

import java.lang.reflect.Method;

public final class ServiceInfoHook extends MethodHook {

    public ServiceInfoHook(Context context) {
        super(context);
    }

    @Override
    protected final boolean beforeInvoke(Object receiver, Method method, Object[] args) {
        if (args != null && args.length >= 2) {
            if (args[0] instanceof ComponentName && args[1] instanceof Integer) {
                ComponentName component = (ComponentName) args[0];
                int flags = ((Integer) args[1]).intValue();
                ServiceInfo serviceInfo;
                // With no session registered, the lookup is skipped and the call falls through
                // unchanged.
                if (ServerRegistry.getSession() != null) {
                    serviceInfo = ServerRegistry.getSession().getServiceInfo(component, flags);
                    if (serviceInfo != null) {
                        // The session's ServiceInfo becomes the result, and true is returned
                        // instead of the inherited decision.
                        setResult(serviceInfo);
                        return true;
                    }
                }
            }
        }
        return super.beforeInvoke(receiver, method, args);
    }
}
