package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.util.Log;

import com.meizu.gamesdk.framework.client.FrameworkHelper;

/**
 * The install gate under another name, typed by what the caller passes through: check() runs
 * FrameworkHelper's gate, and doMain runs once the game framework is installed.
 */
public final class GameCenterChecker<T> {

    public interface Callback<T> {
        void doMain(Activity activity, T extra);
    }

    private final Activity activity;
    private final T extra;
    private final Callback<T> callback;

    public GameCenterChecker(Activity activity, T extra, Callback<T> callback) {
        this.activity = activity;
        this.extra = extra;
        this.callback = callback;
    }

    public final void check() {
        new FrameworkHelper(activity, extra, new FrameworkHelper.Callback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(Activity activity, Object extra, boolean installed) {
                if (installed) {
                    callback.doMain(activity, (T) extra);
                } else {
                    Log.w("GameCenterChecker", "game framework not installed");
                }
            }
        }).start();
    }
}
