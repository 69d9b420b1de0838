/*
 * A LayoutParamsHook with no changes; it inherits the packageName rewrite.
 */
package com.meizu.atlas.server.hook.windowsession.method;

import android.content.Context;

public final class RelayoutHook extends LayoutParamsHook {
    public RelayoutHook(Context context) {
        super(context);
    }
}
