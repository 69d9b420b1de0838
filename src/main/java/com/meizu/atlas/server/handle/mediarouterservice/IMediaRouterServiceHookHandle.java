package com.meizu.atlas.server.handle.mediarouterservice;

import android.content.Context;

import com.meizu.atlas.server.BaseHookHandle;

/**
 * The method hooks of the media router service (IMediaRouterService): none, so every call goes to
 * the real service unchanged.
 */
public final class IMediaRouterServiceHookHandle extends BaseHookHandle {

    public IMediaRouterServiceHookHandle(Context context) {
        super(context);
    }
}
