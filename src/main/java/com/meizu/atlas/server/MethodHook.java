package com.meizu.atlas.server;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The hook of one method of a hooked service, kept by name in a HookRegistry. ServiceHook runs
 * beforeInvoke, then (unless it returned true) the real call, then afterInvoke; a result given to
 * setResult in either step replaces the real one. This base changes nothing.
 */
public class MethodHook {

    protected final Context context;

    /**
     * The result set during the current call on this thread, as a one-element array; null when
     * none was set.
     */
    final ThreadLocal<Object[]> result = new ThreadLocal<Object[]>();

    public MethodHook(Context context) {
        this.context = context;
    }

    /**
     * Runs before the real call and may change the arguments in place. True means the result was
     * set and the real call is skipped.
     */
    protected boolean beforeInvoke(Object receiver, Method method, Object[] args) {
        return false;
    }

    /**
     * Runs after the real call with its result.
     */
    protected void afterInvoke(Object receiver, Method method, Object[] args, Object result) {
    }

    public void setResult(Object result) {
        this.result.set(new Object[]{result});
    }
}
