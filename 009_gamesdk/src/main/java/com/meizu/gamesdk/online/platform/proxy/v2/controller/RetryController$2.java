package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Retries on the broadcast and then unregisters the controller's receiver.
 */
final class RetryController$2 extends BroadcastReceiver {
    private RetryController controller;
    private Activity activity;

    RetryController$2(RetryController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // retry() runs before unregistering, so if it throws, the receiver stays registered.
        controller.retry();
        // The receiver must have been registered on the application context, or unregisterReceiver
        // throws IllegalArgumentException.
        activity.getApplicationContext().unregisterReceiver(controller.receiver);
    }
}
