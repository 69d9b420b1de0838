/*
 * Unregisters the InstallController's receiver from its activity, reversing ReceiverRegisterTask.
 */
package com.meizu.gamesdk.controller;

import android.util.Log;

final class ReceiverUnregisterTask implements Runnable {
    private InstallController controller;

    ReceiverUnregisterTask(InstallController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a repeated or early call only logs a warning.
        try {
            controller.activity.unregisterReceiver(controller.receiver);
        } catch(Exception e) {
            Log.w("AI", e);
        }
    }
}
