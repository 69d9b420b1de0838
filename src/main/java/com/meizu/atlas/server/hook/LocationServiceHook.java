/*
 * Sends location service calls through a LocationHookRegistry. Its install step has two paths,
 * depending on the class of the "location" binder. When the binder's class name matches the
 * wrapper class checked here, its mILocationManager field holds the inner interface. That inner
 * object becomes the hook's target, and on install the wrapped interface is written back into the
 * field. The wrapper itself is then returned to ServiceManager.sCache. For any other binder, the
 * target comes from ILocationManager.Stub.asInterface, and the cache receives a ProxyWrapper
 * binder proxy.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.registry.location.LocationHookRegistry;

import java.util.Map;

public class LocationServiceHook extends ServiceHook {

    private final static String TAG = LocationServiceHook.class.getSimpleName();

    private static LocationServiceHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static LocationServiceHook getInstance(Context context) {
        // Double-checked lazy creation; the choice between the inner field and asInterface is made
        // once, from the binder seen on the first call.
        if (null == instance) {
            synchronized (LocationServiceHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "location").get();
                    // A non-null result means the binder is the wrapper class, so the hook wraps
                    // its inner interface rather than the wrapper object.
                    Object zte = getZTELocationManager(binder);
                    if (null != zte) {
                        instance = new LocationServiceHook(zte, context);
                    } else {
                        Reflect stub = Reflect.onClass("android.location.ILocationManager$Stub");
                        Object target = stub.call("asInterface", binder).get();
                        instance = new LocationServiceHook(target, context);
                    }
                }
            }
        }
        return instance;
    }

    private LocationServiceHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new LocationHookRegistry(context);
    }

    public static void install(Context context) {
        LocationServiceHook hook = getInstance(context);
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        if (sCache instanceof Map) {
            Map cache = (Map) sCache;
            // Removed first so getService goes past the cache and returns the real binder, which
            // is then checked for the wrapper class.
            cache.remove(Context.LOCATION_SERVICE);
            IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager")
                    .call("getService", Context.LOCATION_SERVICE).get();
            if (binder != null) {
                // For the wrapper class, only its inner field is swapped and the same binder
                // object is cached again; other binders are replaced by a proxy binder whose
                // queryLocalInterface hook holds the wrapped interface.
                if (binder.getClass().getName().equals("com.zte.ZTESecurity.ZTELocationManager")) {
                    Reflect.on(binder).set("mILocationManager", proxy);
                    cache.put("location", binder);
                } else {
                    cache.put("location", (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
                }
            }
        }
    }

    /**
     * Returns the mILocationManager field only when the binder's class name matches exactly. A
     * null binder, any other class, or a reflection failure (logged at info level) gives null,
     * which sends getInstance to the asInterface path.
     */
    private static Object getZTELocationManager(IBinder binder) {
        Object target = null;
        try {
            if (binder != null && "com.zte.ZTESecurity.ZTELocationManager".equals(binder.getClass().getName())) {
                Reflect wrapper = Reflect.on(binder);
                target = wrapper.get("mILocationManager");
            }
        } catch (Exception ex) {
            Log.i(TAG, "getZTESecurity FAIL", ex);
            target = null;
        }
        return target;
    }
}
