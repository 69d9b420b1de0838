/*
 * Binds a wrapped Wi-Fi manager object to a WifiManagerHookHandle; with no singleton or install
 * step, callers build it with the object to wrap.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;

import com.meizu.atlas.server.BaseHookHandle;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.handle.wifimanager.WifiManagerHookHandle;

public class WifiManagerProxy extends DynamicProxy {

    protected WifiManagerProxy(Object real, Context app) {
        super(real, app);
    }

    @Override
    protected BaseHookHandle createHookHandle(Context context) {
        return new WifiManagerHookHandle(context);
    }
}
