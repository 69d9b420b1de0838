/*
 * Starts the TransferActivity in the game center service package from the controller's activity.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

class StartTransferTask
implements Runnable {
    final BaseController controller;

    StartTransferTask(BaseController baseController) {
        controller = baseController;
    }

    @Override
    public void run() {
        // Any failure, such as the activity not being found, is logged and swallowed, so the
        // controller receives no error callback from this path.
        try {
            ComponentName componentName = new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity");
            Intent intent = new Intent();
            // Needed when starting an activity outside the caller's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            controller.mActivity.startActivity(intent);
            return;
        }
        catch (Exception exception) {
            Log.w("BaseController", exception);
            return;
        }
    }
}
