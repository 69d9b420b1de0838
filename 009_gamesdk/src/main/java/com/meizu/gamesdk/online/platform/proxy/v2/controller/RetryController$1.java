package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

/**
 * Opens the game center's retry transfer activity.
 */
final class RetryController$1 implements Runnable {

    private RetryController controller;
    private Activity activity;

    RetryController$1(RetryController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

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
            Log.w(controller.TAG, e);
        }
    }
}
