/*
 * Sends activity manager calls through an ActivityManagerHookRegistry by replacing the object that
 * ActivityManagerNative.gDefault leads to. The hook's target is whatever
 * ActivityManagerNative.getDefault returns when the singleton is first built. install compares the
 * class names of that target and of gDefault. When the names match, gDefault itself is the
 * interface and is replaced by the proxy. Otherwise gDefault is treated as a holder, and its
 * mInstance field is read, wrapped and written back.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;
import android.text.TextUtils;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.registry.activity.ActivityManagerHookRegistry;

public class ActivityManagerHook extends ServiceHook {

    private static ActivityManagerHook instance;

    /**
     * Resolved once during class initialization and shared by the constructor and install.
     */
    private static Reflect activityManagerNative = Reflect.onClass("android.app.ActivityManagerNative");

    private ActivityManagerHook(Context context) {
        super(activityManagerNative.call("getDefault").get(), context);
    }

    /**
     * 获取单例
     *
     * @param context 上下文
     * @return 返回实例
     */
    private static ActivityManagerHook getInstance(Context context) {
        if (null == instance) {
            synchronized (ActivityManagerHook.class) {
                if (null == instance) {
                    instance = new ActivityManagerHook(context);
                }
            }
        }
        return instance;
    }

    public static void install(Context context) {
        ActivityManagerHook hook = getInstance(context);

        Object target = hook.getTarget();
        Object gDefault = activityManagerNative.get("gDefault");

        Class targetClass = target.getClass();
        Class gDefaultClass = gDefault.getClass();

        // Example: if gDefault is a holder object whose class name differs from the interface's,
        // the else branch runs and only its mInstance field is replaced.
        if (TextUtils.equals(targetClass.getName(), gDefaultClass.getName())) {
            Object proxy = ServiceHook.newProxy(target, hook);
            activityManagerNative.set("gDefault", proxy);
        } else {
            Reflect accessor = Reflect.on(gDefault);
            Object mInstance = accessor.get("mInstance");
            // Here the proxy wraps the holder's current mInstance, not the hook's stored target,
            // though both are routed through the same hook.
            Object proxy = ServiceHook.newProxy(mInstance, hook);
            accessor.set("mInstance", proxy);
        }
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new ActivityManagerHookRegistry(context);
    }
}
