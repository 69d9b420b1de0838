/*
 * Launches the game center's retry-transfer activity, gated by a one-shot enabled flag and a
 * minimum game center version. A qualifying call registers a RetryReceiver for the game center's
 * run broadcast on the application context, then starts the activity from the UI thread;
 * subclasses implement onRetryTransfer.
 */
package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.meizu.gamesdk.utils.PackageUtils;

public abstract class RetryTransferHelper {
    private final String tag = RetryTransferHelper.class.getSimpleName();
    BroadcastReceiver receiver;
    public boolean enabled = true;

    protected abstract void onRetryTransfer();

    /**
     * Returns whether the retry activity was started, so that the caller can report the failure
     * when it was not.
     */
    public final boolean start(Activity activity) {
        if (!this.enabled) {
            return false;
        }
        boolean started = false;
        if (PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity) >= 4002000) {
            IntentFilter intentFilter = new IntentFilter("com.meizu.gamecenter.service.run");
            this.receiver = new RetryReceiver(this, activity);
            activity.getApplicationContext().registerReceiver(this.receiver, intentFilter);
            // True as soon as the receiver is registered, even if startActivity later throws,
            // because the launch runs asynchronously on the UI thread.
            started = true;
            activity.runOnUiThread(new Runnable() {
                public final void run() {
                    try {
                        ComponentName componentName = new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.RetryTransferActivity");
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(componentName);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Log.w(RetryTransferHelper.this.tag, e);
                    }
                }
            });
        }
        // Cleared on every call that passes the first check, even when the version was too low, so
        // later calls return false.
        this.enabled = false;
        return started;
    }
}
