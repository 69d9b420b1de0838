package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.SdkHelper;
import com.meizu.gamesdk.online.platform.proxy.v3.GameCenterPlatformProxyV3;
import com.meizu.gamesdk.online.platform.proxy.v6.GameCenterPlatformProxyV6;
import com.meizu.gamesdk.utils.ActivityStackRecorder;

/**
 * Static facade whose calls all go through SdkHelper's work queue; until that queue is released
 * they are posted instead of run at once.
 */
public class MzGameCenterPlatform {
    /**
     * Assigned only by the init job, so it stays null until that job has run.
     */
    static IGameCenterPlatform sGameCenterPlatform;

    public static final void init(final Context context, final String appId, final String appKey) {
        // Registered at once on the calling thread, not deferred through the work queue.
        ActivityStackRecorder.getInstance().register(context);
        SdkHelper.getInstance(context).runOnWorkQueue(new Runnable() {

            public void run() {
                // Below API 16, V3 is tried first and V6 is used if its constructor throws; from
                // API 16 on, V6 is always used.
                if (VERSION.SDK_INT < 16) {
                    try {
                        sGameCenterPlatform = new GameCenterPlatformProxyV3();
                    } catch (Exception e) {
                        Log.w("MzGameCenterPlatform", e);
                        sGameCenterPlatform = new GameCenterPlatformProxyV6();
                    }
                } else {
                    sGameCenterPlatform = new GameCenterPlatformProxyV6();
                }
                // Runs on the same queue as the other calls, so a call posted after init finds the
                // platform set.
                sGameCenterPlatform.init(context, appId, appKey);
            }
        });
    }

    public static final void login(final Activity activity, final MzLoginListener listener) {
        SdkHelper.getInstance(activity).runOnWorkQueue(new Runnable() {
            public void run() {
                // If init has not run, the call is skipped silently and the listener is never
                // invoked.
                if (sGameCenterPlatform != null) {
                    sGameCenterPlatform.login(activity, listener);
                }
            }
        });
    }

    public static final void payOnline(final Activity activity, final Bundle data, final MzPayListener listener) {
        SdkHelper.getInstance(activity).runOnWorkQueue(new Runnable() {
            public void run() {
                // Skipped silently while init has not run; the pay listener then never hears back.
                if (sGameCenterPlatform != null) {
                    sGameCenterPlatform.payOnline(activity, data, listener);
                }
            }
        });
    }

    public static final void logout(final Context context) {
        SdkHelper.getInstance(context).runOnWorkQueue(new Runnable() {
            public void run() {
                if (sGameCenterPlatform != null) {
                    sGameCenterPlatform.logout(context);
                }
            }
        });
    }

    public static final void logout(final Context context, final MzLoginListener listener) {
        SdkHelper.getInstance(context).runOnWorkQueue(new Runnable() {
            public void run() {
                if (sGameCenterPlatform != null) {
                    sGameCenterPlatform.logout(context, listener);
                }
            }
        });
    }

    public static final void exitSDK(final Activity activity, final MzExitListener listener) {
        SdkHelper.getInstance(activity).runOnWorkQueue(new Runnable() {
            public void run() {
                // Skipped silently while init has not run, so the exit listener may never be
                // called.
                if (sGameCenterPlatform != null) {
                    sGameCenterPlatform.exitSDK(activity, listener);
                }
            }
        });
    }

}
