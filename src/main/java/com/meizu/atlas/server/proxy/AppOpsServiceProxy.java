/*
 * Hooks the "appops" system service in the same way as the other ServiceManager-cached services.
 * On first use, the appops binder is converted into its interface and kept as the real target.
 * install then stores a wrapped binder, carrying a dynamic proxy of that interface, into
 * ServiceManager's sCache. Unlike the others, install first checks the API level and does nothing
 * below KITKAT.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.registry.appops.AppOpsHookRegistry;

import java.util.Map;

public class AppOpsServiceProxy extends DynamicProxy {
    private static final String CLASS_NAME_SERVICE_MANAGER = "android.os.ServiceManager";
    private static final String SERVICE_BINDER_STUB_NAME = "com.android.internal.app.IAppOpsService$Stub";
    private static final String SERVICE_NAME = "appops";

    /**
     * Created lazily by getInstance with double-checked locking; only the first caller's Context
     * reaches the constructor.
     */
    private static AppOpsServiceProxy sInstance;

    public static AppOpsServiceProxy getInstance(Context app) {
        if (sInstance == null) {
            synchronized (AppOpsServiceProxy.class) {
                if (sInstance == null) {
                    sInstance = new AppOpsServiceProxy(getAppOpsManager(app), app);
                }
            }
        }
        return sInstance;
    }

    private AppOpsServiceProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected HookRegistry createHookHandle(Context context) {
        return new AppOpsHookRegistry(context);
    }

    public static void install(Context app) {
        // Below KITKAT this returns early, so getInstance and the appops lookup never run.
        if (canInstall()) {
            AppOpsServiceProxy proxy = getInstance(app);
            proxy.inject(app);
        }
    }

    private void inject(Context app) {
        Object proxy = DynamicProxy.newProxyInstance(getReal(), this);
        // A null or non-Map sCache skips the swap entirely.
        Object cache = Reflect.on(CLASS_NAME_SERVICE_MANAGER).get("sCache");
        if (cache instanceof Map) {
            Map map = (Map) cache;
            // Without this removal, getService could return the cached entry instead of the binder
            // from the service manager, and the wrapper would be built around that.
            map.remove(SERVICE_NAME);
            IBinder service = Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
            if (service != null) {
                map.put(SERVICE_NAME, (IBinder) DynamicProxy.newProxyInstance(service, new ServiceBinderProxy(service, app, proxy)));
            }
        }
    }

    /**
     * The app argument is not read; the result comes only from the "appops" binder passed through
     * the stub's asInterface.
     */
    private static Object getAppOpsManager(Context app) {
        IBinder appOpsService = (IBinder) Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
        return Reflect.on(SERVICE_BINDER_STUB_NAME).call("asInterface", appOpsService).get();
    }


    /**
     * Returns true for SDK_INT 19 (KITKAT) or higher, false for lower values such as 18.
     */
    private static boolean canInstall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        } else {
            return false;
        }
    }
}
