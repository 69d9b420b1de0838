package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.IntentFilter;

/**
 * Runnable that registers the owner's install receiver for package-added broadcasts.
 */
class AppInstallerClosure2
implements Runnable {
    final AppInstaller this$0;

    AppInstallerClosure2(AppInstaller appInstaller) {
        this$0 = appInstaller;
    }

    @Override
    public void run() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        // PACKAGE_ADDED broadcasts carry a "package:" data Uri, so without this scheme the filter
        // would match none of them.
        intentFilter.addDataScheme("package");
        this$0.mActivity.registerReceiver(this$0.mInstallReceiver, intentFilter);
    }
}
