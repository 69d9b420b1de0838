/*
 * Sends clipboard service calls through a ClipboardHookRegistry by replacing ClipboardManager's
 * static sService field. getClipboardService calls ClipboardManager.getService by reflection and
 * returns null if that throws. getInstance keeps the first result as the hook's target. install
 * fetches the service again and returns early if it is null or a ClipboardManager. Otherwise it
 * sets sService to the wrapped target, printing and ignoring any failure.
 */
package com.meizu.atlas.server.hook;

import android.content.ClipboardManager;
import android.content.Context;

import org.joor.Reflect;
import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.ServiceHook;
import com.meizu.atlas.server.registry.clipboard.ClipboardHookRegistry;

public class ClipboardHook extends ServiceHook {

    private ClipboardHook(Object target, Context context) {
        super(target, context);
    }

    @Override
    protected final HookRegistry createRegistry(Context context) {
        return new ClipboardHookRegistry(context);
    }

    private static ClipboardHook instance;

    /**
     * 获取单例
     *
     * @param context 上下文
     * @return 返回hook实例
     */
    private static ClipboardHook getInstance(Context context) {
        if (null == instance) {
            synchronized (ClipboardHook.class) {
                if (null == instance) {
                    // The target is fetched only here; later install calls check a fresh fetch but
                    // always wrap this first object.
                    instance = new ClipboardHook(getClipboardService(), context);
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
        //取剪切板单例
        ClipboardHook hook = getInstance(context);
        // This lookup only decides whether to continue; the object that gets wrapped is the
        // singleton's target.
        Object clipboardService = getClipboardService();
        if (null == clipboardService) {
            return;
        }

        if (clipboardService instanceof ClipboardManager) {
            return;
        }

        //替换sService为生成的代理
        Object proxy = ServiceHook.newProxy(hook.getTarget(), hook);
        // Failures are printed and swallowed, so install does not throw from this step.
        try {
            Reflect.onClass("android.content.ClipboardManager").set("sService", proxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取系统剪贴板服务单例
     *
     * @return 剪贴板服务
     */
    private static Object getClipboardService() {
        Object clipboardInstance = null;
        try {
            // A reflection error, such as getService not existing, is printed and turns into a
            // null result.
            clipboardInstance = Reflect.onClass("android.content.ClipboardManager").call("getService").get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clipboardInstance;
    }
}
