package com.meizu.atlas.server.handle.packagemanager;

import android.content.Context;

import com.meizu.atlas.server.BaseHookHandle;
import com.meizu.atlas.server.hook.pm.method.ActivityInfoHook;
import com.meizu.atlas.server.hook.pm.method.PackageNameHook;
import com.meizu.atlas.server.hook.pm.method.ServiceInfoHook;

/**
 * The method hooks of the package manager (IPackageManager): the plugin's activities and services
 * are answered from the plugin, and a lookup by the plugin's package name asks for the host's.
 */
public final class PackageManagerHookHandle extends BaseHookHandle {

    public PackageManagerHookHandle(Context context) {
        super(context);
    }

    @Override
    protected final void registerHooks() {
        hooks.put("getActivityInfo", new ActivityInfoHook(context));
        hooks.put("getServiceInfo", new ServiceInfoHook(context));
        hooks.put("getPackageInfo", new PackageNameHook(context));
        hooks.put("getApplicationInfo", new PackageNameHook(context));
    }
}
