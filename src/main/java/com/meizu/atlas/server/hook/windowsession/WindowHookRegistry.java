/*
 * Registers hooks for five window-session methods: add, addToDisplay, their without-input-channel
 * variants, and relayout. Each is a LayoutParamsHook subclass, so all five share one rewrite that
 * moves a plugin window's packageName to the host package before the call.
 */
package com.meizu.atlas.server.hook.windowsession;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.hook.windowsession.method.AddHook;
import com.meizu.atlas.server.hook.windowsession.method.AddNoChannelHook;
import com.meizu.atlas.server.hook.windowsession.method.AddToDisplayHook;
import com.meizu.atlas.server.hook.windowsession.method.AddToDisplayNoChannelHook;
import com.meizu.atlas.server.hook.windowsession.method.RelayoutHook;

public final class WindowHookRegistry extends HookRegistry {
    public WindowHookRegistry(Context context) {
        super(context);
    }

    @Override
    protected final void registerHooks() {
        this.hooks.put("add", new AddHook(this.context));
        this.hooks.put("addToDisplay", new AddToDisplayHook(this.context));
        this.hooks.put("addWithoutInputChannel", new AddNoChannelHook(this.context));
        this.hooks.put("addToDisplayWithoutInputChannel", new AddToDisplayNoChannelHook(this.context));
        this.hooks.put("relayout", new RelayoutHook(this.context));
    }
}
