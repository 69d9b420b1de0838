/*
 * Registers the installer's receiver for PACKAGE_ADDED. The package data scheme is needed because
 * these broadcasts carry a package: URI, and a filter without a scheme would not match them.
 */
package com.meizu.gamesdk.install;

import android.content.IntentFilter;

final class ReceiverRegisterTask implements Runnable {
    private ApkInstaller owner;

    ReceiverRegisterTask(ApkInstaller installer) {
        this.owner = installer;
    }

    @Override
    public final void run() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        this.owner.activity.registerReceiver(this.owner.packageReceiver, filter);
    }
}
