package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FClosure2 extends BroadcastReceiver {
    private Activity activity;
    private RetryTransferController controller;

    FClosure2(RetryTransferController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    /**
     * One-shot: reports the finished transfer, then unregisters the controller's receiver from the
     * application context.
     */
    public final void onReceive(Context context, Intent intent) {
        controller.onTransferFinished();
        activity.getApplicationContext().unregisterReceiver(controller.receiver);
    }
}
