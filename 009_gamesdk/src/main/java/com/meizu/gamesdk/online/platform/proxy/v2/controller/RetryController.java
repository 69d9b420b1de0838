package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.meizu.gamesdk.utils.PackageUtils;

/**
 * Opens the game center's retry transfer activity at most once per instance and calls retry when
 * the service broadcasts that it runs again (the role of core.controller.RetryTransferHelper).
 */
public abstract class RetryController {
    final String TAG = RetryController.class.getSimpleName();
    BroadcastReceiver receiver;
    protected boolean enabled = true;

    protected abstract void retry();

    /**
     * Only game center versions from 4002000 on have the retry activity; enabled is cleared in any
     * case.
     */
    public final void start(final Activity activity) {
        if (!enabled) {
            return;
        }
        if (PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity) >= 4002000) {
            /**
             * Retries on the broadcast and then unregisters the controller's receiver.
             */
            receiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    // retry() runs before unregistering, so if it throws, the receiver stays registered.
                    retry();
                    // The receiver must have been registered on the application context, or unregisterReceiver
                    // throws IllegalArgumentException.
                    activity.getApplicationContext().unregisterReceiver(receiver);
                }
            };
            activity.getApplicationContext().registerReceiver(receiver, new IntentFilter("com.meizu.gamecenter.service.run"));
            /**
             * Opens the game center's retry transfer activity.
             */
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Any failure, such as the game center not being installed, is only logged as a warning.
                    // The caller gets no other signal.
                    try {
                        ComponentName componentName = new ComponentName(
                                "com.meizu.gamecenter.service",
                                "com.meizu.account.login.RetryTransferActivity");
                        Intent intent = new Intent();
                        // Starts the retry screen in its own task instead of the calling activity's task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(componentName);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Log.w(TAG, e);
                    }
                }
            });
        }
        enabled = false;
    }
}
