/*
 * Before the call, a leading String argument that ServerRegistry reports as a plugin package is
 * replaced by the host context's package name. Then the inherited beforeInvoke decides.
 */
package com.meizu.atlas.server.hook.pm.method;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;
import com.meizu.atlas.server.plugin.ServerRegistry;

import java.lang.reflect.Method;

public final class PackageNameHook extends MethodHook {

    public PackageNameHook(Context context) {
        super(context);
    }

    @Override
    protected final boolean beforeInvoke(Object receiver, Method method, Object[] args) {
        // A plugin's package name is replaced by the host's own
        if (args != null && args.length > 0 && (args[0] instanceof String) && ServerRegistry.isPluginPackage((String) args[0])) {
            // The array is changed in place, so anything that reads args afterward sees the host
            // name.
            args[0] = this.context.getPackageName();
        }
        return super.beforeInvoke(receiver, method, args);
    }
}
