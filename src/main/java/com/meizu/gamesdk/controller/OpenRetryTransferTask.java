/*
 * Starts an activity named by an explicit component in another package. If the launch fails, it
 * logs a warning under the controller's tag instead of throwing.
 */
package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

final class OpenRetryTransferTask implements Runnable {
    private Activity activity;
    private RetryTransferController controller;

    OpenRetryTransferTask(RetryTransferController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName("com.meizu.gamecenter.service",
                    "com.meizu.account.login.RetryTransferActivity");
            // NEW_TASK starts the target in a task of its own affinity rather than on the caller's
            // back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            Log.w(this.controller.tag, e);
        }
    }
}
