/*
 * Hooks the "notification" system service through ServiceManager's binder cache. The one shared
 * instance wraps the notification interface that exists at first use and answers its calls through
 * a NotificationHookRegistry. inject makes a dynamic proxy of that interface and caches, under
 * "notification", a wrapped binder whose ServiceBinderProxy holds the interface proxy.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.registry.notification.NotificationHookRegistry;

import java.util.Map;

public class NotificationManagerProxy extends DynamicProxy {
    private static final String CLASS_NAME_SERVICE_MANAGER = "android.os.ServiceManager";
    private static final String SERVICE_BINDER_STUB_NAME = "android.app.INotificationManager$Stub";
    private static final String SERVICE_NAME = "notification";

    /**
     * Lazily initialised under the class lock; the Context from later getInstance calls is
     * ignored.
     */
    private static NotificationManagerProxy sInstance;

    public static NotificationManagerProxy getInstance(Context app) {
        if (sInstance == null) {
            synchronized (NotificationManagerProxy.class) {
                if (sInstance == null) {
                    sInstance = new NotificationManagerProxy(getNotificationManager(), app);
                }
            }
        }
        return sInstance;
    }

    private NotificationManagerProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected HookRegistry createHookHandle(Context context) {
        return new NotificationHookRegistry(context);
    }

    public static void install(Context app) {
        NotificationManagerProxy proxy = getInstance(app);
        proxy.inject(app);
    }

    private void inject(Context app) {
        Object proxy = DynamicProxy.newProxyInstance(getReal(), this);
        // A missing Map, such as a null field value, means nothing is replaced.
        Object cache = Reflect.on(CLASS_NAME_SERVICE_MANAGER).get("sCache");
        if (cache instanceof Map) {
            Map map = (Map) cache;
            // Removing the entry before calling getService keeps that call from returning the
            // cached binder.
            map.remove(SERVICE_NAME);
            IBinder service = Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
            // The wrapper is stored only when the service manager returns a binder.
            if (service != null) {
                map.put(SERVICE_NAME, (IBinder) DynamicProxy.newProxyInstance(service, new ServiceBinderProxy(service, app, proxy)));
            }
        }
    }

    /**
     * Fetches the "notification" binder and applies INotificationManager$Stub.asInterface to
     * obtain the real target.
     */
    private static Object getNotificationManager() {
        IBinder notificationManager = (IBinder) Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
        return Reflect.on(SERVICE_BINDER_STUB_NAME).call("asInterface", notificationManager).get();
    }
}
