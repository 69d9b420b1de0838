package com.meizu.atlas.server;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * A MethodHook whose before step is named invokeWithPackage, as the input-method hooks use it.
 */
public class InvocationHook extends MethodHook {

    public InvocationHook(Context context) {
        super(context);
    }

    /**
     * Same contract as beforeInvoke: true means the result was set and the real call is skipped.
     */
    protected boolean invokeWithPackage(Object receiver, Method method, Object[] args) {
        return super.beforeInvoke(receiver, method, args);
    }

    @Override
    protected final boolean beforeInvoke(Object receiver, Method method, Object[] args) {
        return invokeWithPackage(receiver, method, args);
    }
}
