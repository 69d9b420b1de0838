/*
 * Sends this process's account manager calls through an AccountHookRegistry. On its first call,
 * getInstance looks up the "account" binder in ServiceManager and converts it with
 * IAccountManager.Stub.asInterface; the result becomes the hook's target. install wraps that
 * target with the hook. It then removes the account entry from ServiceManager.sCache, fetches the
 * binder again and puts back a binder proxy. That proxy's ProxyWrapper carries the wrapped
 * interface for queryLocalInterface calls. If sCache is not a Map, install leaves the cache alone.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.registry.account.AccountHookRegistry;

import java.util.Map;

public class AccountServiceHook extends ServiceHook {

    /**
     * Built lazily inside getInstance; the service target is captured only on that first call and
     * reused afterwards.
     */
    private static AccountServiceHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static AccountServiceHook getInstance(Context context) {
        // Double-checked lazy creation: the outer test avoids taking the lock once built, and the
        // inner test stops a thread that waited on the lock from building a second hook.
        if (null == instance) {
            synchronized (AccountServiceHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "account").get();
                    Reflect stub = Reflect.onClass("android.accounts.IAccountManager$Stub");
                    Object target = stub.call("asInterface", binder).get();
                    instance = new AccountServiceHook(target, context);
                }
            }
        }
        return instance;
    }

    private AccountServiceHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new AccountHookRegistry(context);
    }

    public static void install(Context context) {
        AccountServiceHook hook = getInstance(context);
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        if (sCache instanceof Map) {
            Map cache = (Map) sCache;
            // The entry is removed before getService so that the lookup reaches the real service
            // binder instead of returning a previously cached object.
            cache.remove(Context.ACCOUNT_SERVICE);
            IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager")
                    .call("getService", Context.ACCOUNT_SERVICE).get();
            // With a null binder the account entry stays removed and nothing is put back.
            if (binder != null) {
                cache.put("account", (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
            }
        }
    }
}
