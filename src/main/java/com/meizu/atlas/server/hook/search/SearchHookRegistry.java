/*
 * Registers a single hook into the inherited hooks map, keyed by the method name
 * getSearchableInfo.
 */
package com.meizu.atlas.server.hook.search;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;
import com.meizu.atlas.server.hook.search.method.SearchableInfoHook;

public class SearchHookRegistry extends HookRegistry {
    public SearchHookRegistry(Context context) {
        super(context);
    }

    @Override
    protected final void registerHooks() {
        this.hooks.put("getSearchableInfo", new SearchableInfoHook(this.context));
    }
}
