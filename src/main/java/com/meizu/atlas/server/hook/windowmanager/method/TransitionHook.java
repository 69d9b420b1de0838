/*
 * Overrides beforeInvoke only to call the inherited version, so this hook acts as a plain
 * MethodHook.
 */
package com.meizu.atlas.server.hook.windowmanager.method;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;

import java.lang.reflect.Method;

public final class TransitionHook extends MethodHook {
    public TransitionHook(Context context) {
        super(context);
    }

    @Override
    protected final boolean beforeInvoke(Object receiver, Method method, Object[] args) {
        return super.beforeInvoke(receiver, method, args);
    }
}
