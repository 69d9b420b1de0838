package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

/**
 * Runnable that opens the transfer activity in the game center service package.
 */
class BaseControllerClosure2
implements Runnable {
    final BaseController this$0;

    BaseControllerClosure2(BaseController baseController) {
        this$0 = baseController;
    }

    @Override
    public void run() {
        try {
            ComponentName componentName = new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity");
            Intent intent = new Intent();
            // This is FLAG_ACTIVITY_NEW_TASK, needed when starting an activity outside the
            // caller's task.
            intent.setFlags(268435456);
            intent.setComponent(componentName);
            this$0.mActivity.startActivity(intent);
            return;
        }
        catch (Exception exception) {
            Log.w("BaseController", exception);
            return;
        }
    }
}
