/*
 * Hooks the process-wide activity manager interface held in ActivityManagerNative's static
 * gDefault field. The constructor captures whatever getDefault returns as the real target. inject
 * replaces either gDefault itself or the mInstance field inside it, so calls go through a dynamic
 * proxy handled by this object and its ActivityManagerHookRegistry.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.text.TextUtils;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.registry.activity.ActivityManagerHookRegistry;

public class ActivityManagerProxy extends DynamicProxy {
    /**
     * Loaded when the class initialises, so the class lookup runs before any instance exists.
     */
    public static Reflect sActivityManagerNative = Reflect.on("android.app.ActivityManagerNative");
    private static ActivityManagerProxy sInstance;

    private ActivityManagerProxy(Context application) {
        super(getDefault(), application);
    }


    public static ActivityManagerProxy getInstance(Context application) {
        if (sInstance == null) {
            synchronized (ActivityManagerProxy.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManagerProxy(application);
                }
            }
        }
        return sInstance;
    }

    public static void install(Context app) {
        ActivityManagerProxy proxy = getInstance(app);
        proxy.inject();
    }

    public static Object getDefault() {
        return sActivityManagerNative.call("getDefault").get();
    }

    /**
     * The two class names decide where the interface lives. If gDefault is the same class as
     * getDefault's result, gDefault holds the interface and is replaced directly. Otherwise
     * gDefault is treated as a holder, and its mInstance value is proxied and written back. In
     * that branch the proxy wraps mInstance, not getReal().
     */
    public void inject() {
        Object real = getReal();
        Object oldDefault = sActivityManagerNative.get("gDefault");
        Class<?> realClazz = real.getClass();
        Class<?> defaultClazz = oldDefault.getClass();
        if (TextUtils.equals(realClazz.getName(), defaultClazz.getName())) {
            Object proxy = DynamicProxy.newProxyInstance(real, this);
            sActivityManagerNative.set("gDefault", proxy);
        } else {
            Reflect reflect = Reflect.on(oldDefault);
            Object proxy = DynamicProxy.newProxyInstance(reflect.get("mInstance"), this);
            reflect.set("mInstance", proxy);
        }
    }

    @Override
    protected HookRegistry createHookHandle(Context context) {
        return new ActivityManagerHookRegistry(context);
    }
}
