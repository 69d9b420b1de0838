/*
 * Sends search service calls through a SearchHookRegistry. On its first call, getInstance fetches
 * the "search" binder and converts it with ISearchManager.Stub.asInterface to get the hook's
 * target. install wraps that target, removes the search entry from ServiceManager.sCache and
 * fetches the binder again. It then caches a ProxyWrapper binder proxy whose queryLocalInterface
 * hook holds the wrapped interface. If sCache is not a Map, the cache stays as it was.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.hook.search.SearchHookRegistry;

import java.util.Map;

public class SearchServiceHook extends ServiceHook {

    private static SearchServiceHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static SearchServiceHook getInstance(Context context) {
        // Double-checked lazy creation; only the first call's context and binder are used.
        if (null == instance) {
            synchronized (SearchServiceHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "search").get();
                    Reflect stub = Reflect.onClass("android.app.ISearchManager$Stub");
                    Object target = stub.call("asInterface", binder).get();
                    instance = new SearchServiceHook(target, context);
                }
            }
        }
        return instance;
    }

    private SearchServiceHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new SearchHookRegistry(context);
    }

    public static void install(Context context) {
        SearchServiceHook hook = getInstance(context);
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        if (sCache instanceof Map) {
            Map cache = (Map) sCache;
            // Removed first so getService returns the real binder rather than an earlier cached
            // object.
            cache.remove(Context.SEARCH_SERVICE);
            IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager")
                    .call("getService", Context.SEARCH_SERVICE).get();
            // A null binder leaves the search entry removed.
            if (binder != null) {
                cache.put("search", (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
            }
        }
    }
}
