/*
 * A MethodHook with no overrides; every behavior is inherited.
 */
package com.meizu.atlas.server.hook.pm.method;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;

public final class DefaultHookY extends MethodHook {

    public DefaultHookY(Context context) {
        super(context);
    }
}
