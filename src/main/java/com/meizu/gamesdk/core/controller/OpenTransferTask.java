package com.meizu.gamesdk.core.controller;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

final class OpenTransferTask implements Runnable {
    private BaseController controller;

    OpenTransferTask(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            Intent intent = new Intent();
            // Opens the transfer activity of the game center service package.
            ComponentName componentName = new ComponentName("com.meizu.gamecenter.service", "com.meizu.account.login.TransferActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            this.controller.activity.startActivity(intent);
        } catch (Exception e) {
            Log.w("BaseController", e);
        }
    }
}
