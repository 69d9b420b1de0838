package com.meizu.atlas.server.handle.graphicsstats;

import android.content.Context;

import com.meizu.atlas.server.BaseHookHandle;

/**
 * The method hooks of the graphics-stats service (IGraphicsStats): none, so every call goes to the
 * real service unchanged.
 */
public final class IGraphicsStatsHookHandle extends BaseHookHandle {

    public IGraphicsStatsHookHandle(Context context) {
        super(context);
    }
}
