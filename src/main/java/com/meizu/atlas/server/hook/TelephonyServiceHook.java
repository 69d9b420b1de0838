/*
 * Sends calls on the "phone" service through a TelephonyHookRegistry. If the binder's class name
 * matches the wrapper class checked in getZTETelephony, its mITelephony field holds the real
 * interface. That inner interface becomes the hook's target, and on install the wrapped interface
 * is written back into that field while the same wrapper binder is returned to the cache. For any
 * other binder, the target comes from ITelephony.Stub.asInterface, and ServiceManager.sCache
 * receives a ProxyWrapper binder proxy.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.hook.telephony2.TelephonyHookRegistry;

import java.util.Map;

public class TelephonyServiceHook extends ServiceHook {

    private final static String TAG = TelephonyServiceHook.class.getSimpleName();

    private static TelephonyServiceHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static TelephonyServiceHook getInstance(Context context) {
        // Double-checked lazy creation; which branch supplies the target is decided once, from the
        // binder seen first.
        if (null == instance) {
            synchronized (TelephonyServiceHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "phone").get();
                    // Non-null only for the wrapper class, so the hook wraps the inner interface
                    // rather than the wrapper object itself.
                    Object zte = getZTETelephony(binder);
                    if (null != zte) {
                        instance = new TelephonyServiceHook(zte, context);
                    } else {
                        Reflect stub = Reflect.onClass("com.android.internal.telephony.ITelephony$Stub");
                        Object target = stub.call("asInterface", binder).get();
                        instance = new TelephonyServiceHook(target, context);
                    }
                }
            }
        }
        return instance;
    }


    private TelephonyServiceHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new TelephonyHookRegistry(context);
    }

    public static void install(Context context) {
        TelephonyServiceHook hook = getInstance(context);
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        if (sCache instanceof Map) {
            Map cache = (Map) sCache;
            // Context.TELEPHONY_SERVICE is "phone", so this removes the same key that is written
            // back below, and getService then returns the real binder.
            cache.remove(Context.TELEPHONY_SERVICE);
            IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager")
                    .call("getService", Context.TELEPHONY_SERVICE).get();
            if (binder != null) {
                // The wrapper binder keeps its identity in the cache with only its inner field
                // swapped; any other binder is replaced by a proxy binder whose
                // queryLocalInterface hook holds the wrapped interface.
                if (binder.getClass().getName().equals("com.zte.ZTESecurity.ZTETelephony")) {
                    Reflect.on(binder).set("mITelephony", proxy);
                    cache.put("phone", binder);
                } else {
                    cache.put("phone", (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
                }
            }
        }
    }

    private static Object getZTETelephony(IBinder binder) {
        // Null by default, so a null binder, a class name that does not match, or a caught
        // reflection failure all return null and send getInstance to asInterface.
        Object target = null;
        try {
            if (binder != null && "com.zte.ZTESecurity.ZTETelephony".equals(binder.getClass().getName())) {
                Reflect wrapper = Reflect.on(binder);
                target = wrapper.get("mITelephony");
            }
        } catch (Exception ex) {
            // The failure is logged at info level and not rethrown; the caller falls back to
            // asInterface.
            Log.i(TAG, "getZTESecurity FAIL", ex);
            target = null;
        }
        return target;
    }
}
