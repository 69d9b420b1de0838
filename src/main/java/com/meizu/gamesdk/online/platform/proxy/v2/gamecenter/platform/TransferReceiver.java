/*
 * Handles one broadcast: it calls the controller's handleBroadcast, then unregisters the
 * controller's mReceiver from the application context.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TransferReceiver
extends BroadcastReceiver {
    final BaseController controller;

    TransferReceiver(BaseController baseController) {
        controller = baseController;
    }

    public void onReceive(Context context, Intent intent) {
        controller.handleBroadcast();
        // Unregistering runs after handling, so later broadcasts do not trigger handleBroadcast
        // again.
        controller.mActivity.getApplicationContext().unregisterReceiver(controller.mReceiver);
    }
}
