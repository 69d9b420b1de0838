/*
 * A MethodHook with no overrides; every behavior is inherited.
 */
package com.meizu.atlas.server.hook.pm.method;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;

public final class DefaultHookZ extends MethodHook {

    public DefaultHookZ(Context context) {
        super(context);
    }

}
