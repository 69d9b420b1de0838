/*
 * Registers the owner's install receiver on its activity so it hears PACKAGE_ADDED broadcasts.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.IntentFilter;

class ReceiverRegisterTask
implements Runnable {
    final AppInstaller owner;

    ReceiverRegisterTask(AppInstaller appInstaller) {
        owner = appInstaller;
    }

    @Override
    public void run() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        // Package broadcasts carry a package: data URI, and a filter without this scheme would
        // match none of them.
        intentFilter.addDataScheme("package");
        owner.mActivity.registerReceiver(owner.mInstallReceiver, intentFilter);
    }
}
