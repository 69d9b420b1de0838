/*
 * Registry used by ProxyWrapper: it keeps the wrapped local interface in target, and its only
 * method hook, under the queryLocalInterface key, is a QueryLocalInterfaceHandler given this
 * registry and the context.
 */
package com.meizu.atlas.server.hook;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

final class QueryInterfaceHook extends HookRegistry {

    Object target;

    QueryInterfaceHook(Context context, Object target) {
        super(context);
        this.target = target;
    }

    @Override
    protected final void addMethodHooks() {
        hooks.put("queryLocalInterface", new QueryLocalInterfaceHandler(this, context));
    }
}
