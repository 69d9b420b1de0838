/*
 * Sends mount service calls through the registry returned by FileHookProvider. getInstance
 * resolves the "mount" binder once with IMountService.Stub.asInterface and keeps the result as the
 * hook's target. install wraps that target and replaces the "mount" entry in ServiceManager.sCache
 * with a ProxyWrapper binder proxy. The proxy holds the wrapped interface for queryLocalInterface
 * calls. If sCache is not a Map, nothing in the cache is changed.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.hook.file.FileHookProvider;

import java.util.Map;

public final class MountServiceHook extends ServiceHook {

    private static MountServiceHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static MountServiceHook getInstance(Context context) {
        // Double-checked lazy creation; the target is captured only on the first call.
        if (null == instance) {
            synchronized (AudioServiceHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "mount").get();
                    Reflect stub = Reflect.onClass("android.os.storage.IMountService$Stub");
                    Object target = stub.call("asInterface", binder).get();
                    instance = new MountServiceHook(target, context);
                }
            }
        }
        return instance;
    }

    private MountServiceHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new FileHookProvider(context);
    }

    public static void install(Context context) {
        MountServiceHook hook = getInstance(context);
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        if (sCache instanceof Map) {
            Map cache = (Map) sCache;
            // The same literal "mount" key is used for the removal, the lookup and the
            // reinsertion, so all three address one cache entry.
            cache.remove("mount");
            // Because the entry was just removed, this lookup returns the real binder and not a
            // proxy cached earlier.
            IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager")
                    .call("getService", "mount").get();
            if (binder != null) {
                cache.put("mount", (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
            } else {
                // With no mount binder the entry stays removed and the remaining reflective step
                // is skipped.
                return;
            }
            try {
                Reflect.onClass("android.media.AudioManager").set("sService",
                        Reflect.onClass("android.os.storage.IMountService$Stub").call("asInterface", "mount").get());
            } catch (Exception e) {
            }
        }
    }
}
