/*
 * Offers a one-time retry through the game service. When the installed service is new enough, it
 * registers a receiver for the service's run broadcast and opens the service's retry screen. The
 * receiver then calls the subclass's onRetry when that broadcast arrives.
 */
package com.meizu.gamesdk.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.meizu.gamesdk.utils.PackageUtils;

public abstract class RetryController {

    private final String tag = RetryController.class.getSimpleName();
    protected boolean enabled = true;
    BroadcastReceiver receiver;

    protected abstract void onRetry();

    /**
     * Acts at most once, because enabled is cleared at the end whether or not the version check
     * passed. Later calls return early unless a subclass sets enabled again.
     */
    protected final void retryTransfer(final Activity activity) {
        if (!enabled) {
            return;
        }
        // only game service versions from 4002000 on offer the retry screen
        int versionCode = PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity);
        if (versionCode >= 4002000) {
            IntentFilter filter = new IntentFilter("com.meizu.gamecenter.service.run");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // The receiver removes itself on first delivery, so onRetry runs once per
                        // registration. A failed unregister is only logged, and onRetry still
                        // runs.
                        context.unregisterReceiver(receiver);
                    } catch (IllegalArgumentException e) {
                        Log.w(tag, e);
                    }
                    onRetry();
                }
            };
            // Registered on the application context, so the registration does not end with the
            // activity.
            activity.getApplicationContext().registerReceiver(receiver, filter);
            // The screen is started on the UI thread. A failure there is only logged, and the
            // receiver stays registered.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ComponentName componentName = new ComponentName("com.meizu.gamecenter.service",
                                "com.meizu.account.login.RetryTransferActivity");
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(componentName);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Log.w(tag, e);
                    }
                }
            });
        }
        enabled = false;
    }
}
