/*
 * Hooks the "media_router" system service by replacing its binder in ServiceManager's static
 * sCache. getInstance creates one handler around the media router interface obtained on first use,
 * handled through an IMediaRouterServiceHookHandle. install runs inject, which builds a dynamic
 * proxy of that interface and stores a wrapped binder, built with a ServiceBinderProxy, in the
 * cache.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.BaseHookHandle;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.handle.mediarouterservice.IMediaRouterServiceHookHandle;

import java.util.Map;

public class MediaRouterServiceProxy extends DynamicProxy {

    private static final String CLASS_NAME_SERVICE_MANAGER = "android.os.ServiceManager";
    private static final String SERVICE_BINDER_STUB_NAME = "android.media.IMediaRouterService$Stub";
    private static final String SERVICE_NAME = "media_router";

    /**
     * Created once by getInstance; the constructor's real target is fixed at that moment.
     */
    private static MediaRouterServiceProxy sInstance;

    protected MediaRouterServiceProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected BaseHookHandle createHookHandle(Context context) {
        return new IMediaRouterServiceHookHandle(context);
    }

    public static MediaRouterServiceProxy getInstance(Context app) {
        if (sInstance == null) {
            synchronized (MediaRouterServiceProxy.class) {
                if (sInstance == null) {
                    sInstance = new MediaRouterServiceProxy(getMediaRouterService(), app);
                }
            }
        }
        return sInstance;
    }

    public static void install(Context app) {
        MediaRouterServiceProxy proxy = getInstance(app);
        proxy.inject(app);
    }

    private void inject(Context app) {
        Object proxy = DynamicProxy.newProxyInstance(getReal(), this);
        // jOOR reads the static field; the cache is left alone if it is null or not a Map.
        Object cache = Reflect.on(CLASS_NAME_SERVICE_MANAGER).get("sCache");
        if (cache instanceof Map) {
            Map map = (Map) cache;
            // The key is dropped first so the next getService asks the service manager instead of
            // returning the cached value.
            map.remove(SERVICE_NAME);
            IBinder service = Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
            // If getService returns null, the key simply stays removed.
            if (service != null) {
                map.put(SERVICE_NAME, (IBinder) DynamicProxy.newProxyInstance(service, new ServiceBinderProxy(service, app, proxy)));
            }
        }
    }

    /**
     * Looks up the "media_router" binder and converts it with IMediaRouterService$Stub.asInterface
     * into the real target.
     */
    private static Object getMediaRouterService() {
        IBinder mediaRouterService = (IBinder) Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
        return Reflect.on(SERVICE_BINDER_STUB_NAME).call("asInterface", mediaRouterService).get();
    }

}
