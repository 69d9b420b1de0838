package com.meizu.atlas.server.hook;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;

import java.lang.reflect.Method;

/**
 * queryLocalInterface on a wrapped service binder: answers with the hooked interface proxy that
 * the owner holds, so asInterface on the binder gives that proxy.
 */
final class QueryLocalInterfaceHandler extends MethodHook {

    private final QueryInterfaceHook owner;

    QueryLocalInterfaceHandler(QueryInterfaceHook owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected boolean beforeInvoke(Object receiver, Method method, Object[] args) {
        setResult(owner.target);
        return true;
    }
}
