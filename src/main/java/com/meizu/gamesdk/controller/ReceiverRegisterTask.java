/*
 * Registers the InstallController's receiver on its activity for package-added broadcasts, and
 * ReceiverUnregisterTask undoes this.
 */
package com.meizu.gamesdk.controller;

import android.content.IntentFilter;

final class ReceiverRegisterTask implements Runnable {
    private InstallController controller;

    ReceiverRegisterTask(InstallController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        // PACKAGE_ADDED broadcasts carry a package: URI, so without this data scheme the filter
        // would never match.
        filter.addDataScheme("package");
        controller.activity.registerReceiver(controller.receiver, filter);
    }
}
