/*
 * Sends app ops service calls through an AppOpsHookRegistry, but only on API level 19 and above.
 * On its first call, getInstance fetches the "appops" binder from ServiceManager and converts it
 * with IAppOpsService.Stub.asInterface to get the hook's target. install wraps that target with
 * the hook and drops the cached app ops entry from ServiceManager.sCache. It then fetches the
 * binder again and caches a binder proxy whose ProxyWrapper holds the wrapped interface for
 * queryLocalInterface.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.registry.appops.AppOpsHookRegistry;

import java.util.Map;

public class AppOpsHook extends ServiceHook {

    private static AppOpsHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static AppOpsHook getInstance(Context context) {
        // Double-checked lazy creation under the class lock; the target is captured once and
        // reused.
        if (null == instance) {
            synchronized (AppOpsHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "appops").get();
                    Reflect stub = Reflect.onClass("com.android.internal.app.IAppOpsService$Stub");
                    Object target = stub.call("asInterface", binder).get();
                    instance = new AppOpsHook(target, context);
                }
            }
        }
        return instance;
    }

    private AppOpsHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new AppOpsHookRegistry(context);
    }

    public static void install(Context context) {
        // AppOpsManager appeared in API 19, so on older levels install returns without ever
        // calling getInstance or touching the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsHook hook = getInstance(context);
            Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
            Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
            if (sCache instanceof Map) {
                Map cache = (Map) sCache;
                // Removed first so getService goes past the cache and returns the real service
                // binder.
                cache.remove(Context.APP_OPS_SERVICE);
                IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager").call("getService", Context.APP_OPS_SERVICE).get();
                // A null binder leaves the entry removed with no replacement.
                if (binder != null) {
                    cache.put("appops", (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
                }
            }
        }
    }
}
