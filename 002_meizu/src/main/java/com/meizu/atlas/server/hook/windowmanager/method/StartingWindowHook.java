package com.meizu.atlas.server.hook.windowmanager.method;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;

import java.lang.reflect.Method;

/**
 * Overrides only to delegate; the arguments reach the base hook unchanged.
 */
public final class StartingWindowHook extends MethodHook {
    public StartingWindowHook(Context paramContext) {
        super(paramContext);
    }

    @Override
    protected final boolean beforeInvoke(Object paramObject1, Method paramMethod, Object[] paramArrayOfObject) {
        return super.beforeInvoke(paramObject1, paramMethod, paramArrayOfObject);
    }
}
