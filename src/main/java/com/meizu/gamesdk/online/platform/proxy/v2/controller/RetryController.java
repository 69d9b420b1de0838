package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meizu.gamesdk.core.controller.RetryTransferHelper;

/**
 * The service retry under another name: RetryTransferHelper.start opens the game center's retry
 * transfer activity, and retry runs when the service broadcasts that it runs again. transferOpener
 * and runReceiver make this class's own forms of those two steps; nothing calls them.
 */
public abstract class RetryController extends RetryTransferHelper {
    final String TAG = RetryController.class.getSimpleName();
    BroadcastReceiver receiver;

    protected abstract void retry();

    @Override
    protected final void onRetryTransfer() {
        retry();
    }

    /**
     * Opens the game center's retry transfer activity.
     */
    final Runnable transferOpener(final Activity activity) {
        return new Runnable() {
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
        };
    }

    /**
     * Retries on the broadcast and then unregisters the controller's receiver.
     */
    final BroadcastReceiver runReceiver(final Activity activity) {
        return new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // retry() runs before unregistering, so if it throws, the receiver stays registered.
                retry();
                // The receiver must have been registered on the application context, or unregisterReceiver
                // throws IllegalArgumentException.
                activity.getApplicationContext().unregisterReceiver(receiver);
            }
        };
    }
}
