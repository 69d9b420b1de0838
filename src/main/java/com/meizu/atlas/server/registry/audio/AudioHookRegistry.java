package com.meizu.atlas.server.registry.audio;

import android.content.Context;

import com.meizu.atlas.server.HookRegistry;

/**
 * The method hooks of the audio service (IAudioService): none, so every call goes to the real object unchanged.
 */
public final class AudioHookRegistry extends HookRegistry {

    public AudioHookRegistry(Context context) {
        super(context);
    }
}
