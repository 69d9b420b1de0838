package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.util.Log;

/**
 * Runnable that unregisters the owner's install receiver. It swallows the exception thrown when
 * the receiver is no longer registered, so it can be run more than once.
 */
class AppInstallerClosure3
implements Runnable {
    final AppInstaller this$0;

    AppInstallerClosure3(AppInstaller appInstaller) {
        this$0 = appInstaller;
    }

    @Override
    public void run() {
        // unregisterReceiver throws if the receiver is not registered, so the failure is only
        // logged.
        try {
            this$0.mActivity.unregisterReceiver(this$0.mInstallReceiver);
            return;
        }
        catch (Exception exception) {
            Log.w("AI", exception);
            return;
        }
    }
}
