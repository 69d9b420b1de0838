package com.meizu.atlas.server.hook.file.method;

import android.content.Context;

import com.meizu.atlas.server.MethodHook;

/**
 * The storage service's mkdirs; it changes nothing.
 */
public final class MkdirsHook extends MethodHook {

    public MkdirsHook(Context context) {
        super(context);
    }
}
