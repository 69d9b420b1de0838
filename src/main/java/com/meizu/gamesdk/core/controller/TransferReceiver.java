package com.meizu.gamesdk.core.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TransferReceiver extends BroadcastReceiver {
    private BaseController controller;

    TransferReceiver(BaseController controller) {
        this.controller = controller;
    }

    /**
     * Fires once: after reporting the finished transfer it unregisters itself from the application
     * context, which must be where it was registered.
     */
    public final void onReceive(Context context, Intent intent) {
        controller.onRetryTransfer();
        controller.activity.getApplicationContext().unregisterReceiver(controller.receiver);
    }
}
