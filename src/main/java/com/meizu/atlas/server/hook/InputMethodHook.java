/*
 * Sends input method service calls through the registry returned by InputMethodHookProvider.
 * getInstance captures the IInputMethodManager interface for the "input_method" binder once, as
 * the hook's target. install wraps that target, replaces the input method entry in
 * ServiceManager.sCache with a ProxyWrapper binder proxy, and then writes the wrapped interface
 * into the mService field of the InputMethodManager obtained from the given context.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.hook.input.InputMethodHookProvider;

import java.util.Map;

public final class InputMethodHook extends ServiceHook {

    private static InputMethodHook instance;

    /**
     * 获取单例
     *
     * @return 返回实例
     */
    private static InputMethodHook getInstance(Context context) {
        // Double-checked lazy creation; the target binder is resolved only the first time.
        if (null == instance) {
            synchronized (TelephonyServiceHook.class) {
                if (null == instance) {
                    Reflect serviceManager = Reflect.onClass("android.os.ServiceManager");
                    IBinder binder = (IBinder) serviceManager.call("getService", "input_method").get();
                    Reflect stub = Reflect.onClass("com.android.internal.view.IInputMethodManager$Stub");
                    Object target = stub.call("asInterface", binder).get();
                    instance = new InputMethodHook(target, context);
                }
            }
        }
        return instance;
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new InputMethodHookProvider(context);
    }

    private InputMethodHook(Object target, Context context) {
        super(target, context);
    }

    public static void install(Context context) {
        InputMethodHook hook = getInstance(context);
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        Object sCache = Reflect.onClass("android.os.ServiceManager").get("sCache");
        if (sCache instanceof Map) {
            Map cache = (Map) sCache;
            // Removed first so that getService returns the real binder instead of an earlier
            // cached entry.
            cache.remove(Context.INPUT_METHOD_SERVICE);
            IBinder binder = (IBinder) Reflect.onClass("android.os.ServiceManager")
                    .call("getService", Context.INPUT_METHOD_SERVICE).get();
            if (binder != null) {
                cache.put(Context.INPUT_METHOD_SERVICE, (IBinder) newProxy(binder, new ProxyWrapper(binder, context, proxy)));
            }
        }
        // This step runs even when sCache is not a Map, so the manager from this context is hooked
        // directly whether or not the binder cache was changed.
        Reflect manager = Reflect.on(context.getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.set("mService", proxy);
    }

}
