package com.meizu.atlas.server.am;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.utils.Constants;

/**
 * Resolves what a stub activity's intent stands for.
 */
public final class ActivityRouter {

    /**
     * Single-method callback that takes an Intent and returns an Intent.
     */
    public interface Router {
        Intent resolveRealIntent(Intent intent);
    }

    private ActivityRouter() {
    }

    /**
     * The plugin activity of the intent the stub intent delivers (extra key_deliver_intent), asked
     * while a plugin is loaded; null when it delivers none or the plugin has no such activity.
     */
    public static ActivityInfo resolveActivity(Intent stubIntent) {
        Intent deliver = stubIntent.getParcelableExtra(Constants.KEY_DELIVER_INTENT);
        if (deliver == null) {
            return null;
        }
        return ServerRegistry.getSession().resolveActivityInfo(deliver);
    }
}
