/*
 * Intercepts calls to the "graphicsstats" system service. The first getInstance call converts the
 * service binder into its interface and keeps it as the real target, handled through an
 * IGraphicsStatsHookHandle. install then runs inject, which puts a wrapped binder carrying a
 * dynamic proxy of that interface into ServiceManager's static sCache under the service name.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.BaseHookHandle;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.handle.graphicsstats.IGraphicsStatsHookHandle;

import java.util.Map;

public class IGraphicsStatsProxy extends DynamicProxy {
    private static final String CLASS_NAME_SERVICE_MANAGER = "android.os.ServiceManager";
    private static final String SERVICE_BINDER_STUB_NAME = "android.view.IGraphicsStats$Stub";
    private static final String SERVICE_NAME = "graphicsstats";

    /**
     * Lazily created singleton; the Context given on the first getInstance call is the one the
     * handle is built with.
     */
    private static IGraphicsStatsProxy sInstance;

    protected IGraphicsStatsProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected BaseHookHandle createHookHandle(Context context) {
        return new IGraphicsStatsHookHandle(context);
    }

    public static IGraphicsStatsProxy getInstance(Context app) {
        if (sInstance == null) {
            synchronized (IGraphicsStatsProxy.class) {
                if (sInstance == null) {
                    sInstance = new IGraphicsStatsProxy(getGraphicsStats(), app);
                }
            }
        }
        return sInstance;
    }

    public static void install(Context app) {
        IGraphicsStatsProxy proxy = getInstance(app);
        proxy.inject(app);
    }

    private void inject(Context app) {
        Object proxy = DynamicProxy.newProxyInstance(getReal(), this);
        // Read reflectively from ServiceManager; the swap happens only when this is a Map.
        Object cache = Reflect.on(CLASS_NAME_SERVICE_MANAGER).get("sCache");
        if (cache instanceof Map) {
            Map map = (Map) cache;
            // Clearing the entry forces the following getService to ask the service manager rather
            // than answer from the cache.
            map.remove(SERVICE_NAME);
            IBinder service = Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
            // If no binder is returned, the entry stays removed and nothing is put back.
            if (service != null) {
                map.put(SERVICE_NAME, (IBinder) DynamicProxy.newProxyInstance(service, new ServiceBinderProxy(service, app, proxy)));
            }
        }
    }

    /**
     * Combines the ServiceManager lookup with IGraphicsStats$Stub.asInterface to produce the
     * interface object used as the real target.
     */
    private static Object getGraphicsStats() {
        IBinder graphicsStats = (IBinder) Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
        return Reflect.on(SERVICE_BINDER_STUB_NAME).call("asInterface", graphicsStats).get();
    }
}
