package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * One-shot broadcast receiver: it handles a single broadcast, then unregisters itself.
 */
class BaseControllerClosure3
extends BroadcastReceiver {
    final BaseController this$0;

    BaseControllerClosure3(BaseController baseController) {
        this$0 = baseController;
    }

    public void onReceive(Context context, Intent intent) {
        this$0.handleBroadcast();
        // Unregistering goes through the application context, so registration must have used that
        // same context.
        this$0.mActivity.getApplicationContext().unregisterReceiver(this$0.mReceiver);
    }
}
