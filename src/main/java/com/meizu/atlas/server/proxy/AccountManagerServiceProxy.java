/*
 * Routes calls on the system "account" service through a hook registry by swapping the binder
 * cached in ServiceManager. getInstance builds one shared instance around the account interface
 * that exists when it first runs. install then calls inject, which wraps that interface in a
 * dynamic proxy handled by this object. It stores a wrapped binder, built with a
 * ServiceBinderProxy that holds the interface proxy, back into ServiceManager's static sCache map.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.registry.account.AccountHookRegistry;

import java.util.Map;

public class AccountManagerServiceProxy extends DynamicProxy {
    private static final String CLASS_NAME_SERVICE_MANAGER = "android.os.ServiceManager";
    private static final String SERVICE_BINDER_STUB_NAME = "android.accounts.IAccountManager$Stub";
    private static final String SERVICE_NAME = "account";

    /**
     * Set once by getInstance under the class lock, so later calls reuse it and ignore their
     * Context argument.
     */
    private static AccountManagerServiceProxy sInstance;

    public static AccountManagerServiceProxy getInstance(Context app) {
        if (sInstance == null) {
            synchronized (AccountManagerServiceProxy.class) {
                if (sInstance == null) {
                    sInstance = new AccountManagerServiceProxy(getAccountManagerService(), app);
                }
            }
        }
        return sInstance;
    }

    private AccountManagerServiceProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected HookRegistry createHookHandle(Context context) {
        return new AccountHookRegistry(context);
    }

    public static void install(Context app) {
        AccountManagerServiceProxy proxy = getInstance(app);
        proxy.inject(app);
    }

    private void inject(Context app) {
        Object proxy = DynamicProxy.newProxyInstance(getReal(), this);
        // jOOR reads the static field; if it is null or not a Map, no cache entry is replaced.
        Object cache = Reflect.on(CLASS_NAME_SERVICE_MANAGER).get("sCache");
        if (cache instanceof Map) {
            Map map = (Map) cache;
            // Removing the key first keeps the getService lookup below from returning the cached
            // entry, so the wrapper is built around the binder the service manager hands back.
            map.remove(SERVICE_NAME);
            IBinder service = Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
            if (service != null) {
                map.put(SERVICE_NAME, (IBinder) DynamicProxy.newProxyInstance(service, new ServiceBinderProxy(service, app, proxy)));
            }
        }
    }

    /**
     * Fetches the "account" binder and turns it into the interface object with the stub's
     * asInterface; this is the real target the proxy forwards to.
     */
    private static Object getAccountManagerService() {
        IBinder accountManager = (IBinder) Reflect.on(CLASS_NAME_SERVICE_MANAGER).call("getService", SERVICE_NAME).get();
        return Reflect.on(SERVICE_BINDER_STUB_NAME).call("asInterface", accountManager).get();
    }
}
