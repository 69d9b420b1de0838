package com.meizu.gamesdk.utils;

import android.app.Activity;

/**
 * What the game bar's snapshot request needs from the game's activity.
 */
public final class GameBarUtils {

    private GameBarUtils() {
    }

    /**
     * 0 when there is no activity to take a snapshot of (released, finishing or destroyed), else 1.
     */
    public static int getGameBarState(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return 0;
        }
        return 1;
    }

    /**
     * Writes the activity's screen as a JPEG where the game center reads it.
     */
    public static void takeSnapshot(Activity activity) {
        PluginComponentHelper.captureScreenshot(activity);
    }
}
