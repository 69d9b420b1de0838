package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.util.Log;

/**
 * Runnable that unregisters the owner's install receiver. It swallows the exception thrown when
 * the receiver is no longer registered, so it can be run more than once.
 */
class ReceiverUnregisterTask
implements Runnable {
    final AppInstaller owner;

    ReceiverUnregisterTask(AppInstaller appInstaller) {
        owner = appInstaller;
    }

    @Override
    public void run() {
        // unregisterReceiver throws if the receiver is not registered, so the failure is only
        // logged.
        try {
            owner.mActivity.unregisterReceiver(owner.mInstallReceiver);
            return;
        }
        catch (Exception exception) {
            Log.w("AI", exception);
            return;
        }
    }
}
