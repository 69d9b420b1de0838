/*
 * Wraps the object returned by HookManager.getInstance with a SingletonHookRegistry and stores the
 * resulting proxy back through HookManager.setInstance. The HookManager instance is captured once,
 * when the singleton hook is built; every install call then wraps that same hook's target.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;

import com.meizu.atlas.hook.HookManager;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.registry.singleton.SingletonHookRegistry;

public class SingletonHook extends ServiceHook {

    private SingletonHook(Context context) {
        super(HookManager.getInstance(), context);
    }

    private static SingletonHook instance;

    /**
     * 获取单例
     *
     * @param context 上下文
     * @return 返回hook实例
     */
    private static SingletonHook getInstance(Context context) {
        // Double-checked lazy creation; the HookManager instance current at this first call
        // becomes the target.
        if (null == instance) {
            synchronized (SingletonHook.class) {
                if (null == instance) {
                    instance = new SingletonHook(context);
                }
            }
        }
        return instance;
    }

    /**
     * 安装hook到系统服务
     *
     * @param context 上下文
     */
    public static void install(Context context) {
        //取单例
        SingletonHook hook = getInstance(context);
        Object proxy = newProxy(hook.getTarget(), hook);
        HookManager.setInstance(proxy);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new SingletonHookRegistry(context);
    }
}
