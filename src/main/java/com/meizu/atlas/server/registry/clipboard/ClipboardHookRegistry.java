package com.meizu.atlas.server.registry.clipboard;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

/**
 * The method hooks of the clipboard service (IClipboard): none, so every call goes to the real object unchanged.
 */
public final class ClipboardHookRegistry extends HookRegistry {

    public ClipboardHookRegistry(Context context) {
        super(context);
    }
}
