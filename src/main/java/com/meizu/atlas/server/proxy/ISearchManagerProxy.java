/*
 * Hooks the "search" system service by replacing its entry in ServiceManager's sCache map. A
 * single instance, built on first use around the search interface, acts as the handler for a
 * dynamic proxy of that interface, using a SearchHookRegistry. The replacement binder is built
 * from the current service binder and a ServiceBinderProxy that receives the interface proxy.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.hook.search.SearchHookRegistry;

import java.util.Map;

public class ISearchManagerProxy extends DynamicProxy {
   private static final String CLASS_NAME_SERVICE_MANAGER = "android.os.ServiceManager";
   private static final String SERVICE_BINDER_STUB_NAME = "android.app.ISearchManager$Stub";
   private static final String SERVICE_NAME = "search";

    /**
     * Guarded by double-checked locking in getInstance; never reset once set.
     */
    private static ISearchManagerProxy sInstance;

    public static ISearchManagerProxy getInstance(Context app) {
        if (sInstance == null) {
            synchronized (ISearchManagerProxy.class) {
                if (sInstance == null) {
                    sInstance = new ISearchManagerProxy(getSearchManager(), app);
                }
            }
        }
        return sInstance;
    }
    
    private ISearchManagerProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected HookRegistry createHookHandle(Context context) {
        return new SearchHookRegistry(context);
    }

    public static void install(Context app) {
        ISearchManagerProxy proxy = getInstance(app);
        proxy.inject(app);
    }

    private void inject(Context app) {
        Object proxy = DynamicProxy.newProxyInstance(getReal(), this);
        // Static cache field read through jOOR; a null or non-Map value leaves the cache
        // untouched.
        Object cache = Reflect.on(CLASS_NAME_SERVICE_MANAGER).get("sCache");
        if (cache instanceof Map) {
            Map map = (Map) cache;
            // Removing the key first means the lookup below does not just return the cached entry.
            map.remove(SERVICE_NAME);
          IBinder service = Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
            // A null binder leaves the key absent instead of storing a wrapper around null.
            if (service != null) {
                map.put(SERVICE_NAME, (IBinder) DynamicProxy.newProxyInstance(service, new ServiceBinderProxy(service, app, proxy)));
            }
        }
    }

    /**
     * The interface comes from the "search" binder via the ISearchManager stub's asInterface and
     * becomes the target that hooked calls forward to.
     */
    private static Object getSearchManager() {
        IBinder iSearchManager = (IBinder) Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
        return Reflect.on(SERVICE_BINDER_STUB_NAME).call("asInterface", iSearchManager).get();
    }
}
