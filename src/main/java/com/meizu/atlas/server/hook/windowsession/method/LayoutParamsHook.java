/*
 * Before a window-session call, finds the first argument that is a WindowManager.LayoutParams.
 * When that argument's packageName belongs to a plugin, the code sets it to the host package name
 * from ServerRegistry.
 */
package com.meizu.atlas.server.hook.windowsession.method;

import android.content.Context;
import android.view.WindowManager;

import com.meizu.atlas.server.MethodHook;
import com.meizu.atlas.server.plugin.ServerRegistry;

import java.lang.reflect.Method;

/**
 * Shared base for the window-session hooks in this package.
 */
class LayoutParamsHook extends MethodHook {
    public LayoutParamsHook(Context context) {
        super(context);
    }

    /**
     * Declared final, so subclasses cannot change this rewrite.
     */
    @Override
    protected final boolean beforeInvoke(Object receiver, Method method, Object[] args) {
        if ((args != null) && (args.length > 0)) {
            // A value of -1 means no LayoutParams was found, and the rewrite is skipped.
            int position = -1;
            if ((args != null) && (args.length > 0)) {
                for (int i = 0; i < args.length; i++) {
                    if ((args[i] instanceof WindowManager.LayoutParams)) {
                        position = i;
                        // Only the first match is used; for example, with args (window, 3, params)
                        // the position is 2.
                        break;
                    }
                }
            }
            // Windows of a plugin are attributed to the host package
            if ((position >= 0) && (ServerRegistry.isPluginPackage(((WindowManager.LayoutParams) args[position]).packageName))) {
                ((WindowManager.LayoutParams) args[position]).packageName = ServerRegistry.getHostPackageName();
            }
        }
        // The inherited beforeInvoke decides in every case, after any rewrite.
        return super.beforeInvoke(receiver, method, args);
    }
}
