package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RetryReceiver extends BroadcastReceiver {
    private Activity activity;
    private RetryTransferHelper controller;

    RetryReceiver(RetryTransferHelper controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    /**
     * One-shot: reports the finished transfer, then unregisters the controller's receiver from the
     * application context.
     */
    public final void onReceive(Context context, Intent intent) {
        controller.onRetryTransfer();
        activity.getApplicationContext().unregisterReceiver(controller.receiver);
    }
}
