/*
 * Sends notification service calls through a NotificationHookRegistry. On the first call,
 * getInstance fetches the "notification" binder and converts it with
 * INotificationManager.Stub.asInterface to get the hook's target. install wraps that target,
 * removes the notification entry from ServiceManager.sCache and fetches the binder again. It then
 * caches a ProxyWrapper binder proxy, which answers queryLocalInterface using the wrapped
 * interface. If sCache is not a Map, the cache is not modified.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.registry.notification.NotificationHookRegistry;

import java.util.Map;

public class NotificationServiceHook extends ServiceHook {

    private static NotificationServiceHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static NotificationServiceHook getInstance(Context context) {
        // Double-checked lazy creation under the class lock; later calls return the same hook and
        // ignore their context.
        if (null == instance) {
            synchronized (NotificationServiceHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "notification").get();
                    Reflect stub = Reflect.onClass("android.app.INotificationManager$Stub");
                    Object target = stub.call("asInterface", binder).get();
                    instance = new NotificationServiceHook(target, context);
                }
            }
        }
        return instance;
    }

    private NotificationServiceHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new NotificationHookRegistry(context);
    }

    public static void install(Context context) {
        NotificationServiceHook hook = getInstance(context);
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        if (sCache instanceof Map) {
            Map cache = (Map) sCache;
            // Removal must come before getService, or the lookup could be served from the cache
            // instead of returning the real binder.
            cache.remove(Context.NOTIFICATION_SERVICE);
            IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager")
                    .call("getService", Context.NOTIFICATION_SERVICE).get();
            // A null binder leaves the notification entry removed with nothing put back.
            if (binder != null) {
                cache.put("notification", (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
            }
        }
    }
}
