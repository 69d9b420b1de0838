/*
 * Fills the hooks map with three window-manager method hooks. The openSession hook wraps its
 * result, while the transition and starting-window hooks only defer to MethodHook.
 */
package com.meizu.atlas.server.hook.windowmanager;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.hook.windowmanager.method.OpenSessionHook;
import com.meizu.atlas.server.hook.windowmanager.method.StartingWindowHook;
import com.meizu.atlas.server.hook.windowmanager.method.TransitionHook;

public final class SessionHookRegistry extends HookRegistry {
    public SessionHookRegistry(Context context) {
        super(context);
    }

    @Override
    protected final void registerHooks() {
        this.hooks.put("openSession", new OpenSessionHook(this.context));
        this.hooks.put("overridePendingAppTransition", new TransitionHook(this.context));
        this.hooks.put("setAppStartingWindow", new StartingWindowHook(this.context));
    }
}
