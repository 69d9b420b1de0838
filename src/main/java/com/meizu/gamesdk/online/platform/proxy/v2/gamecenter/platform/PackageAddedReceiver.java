/*
 * Reacts to broadcasts for an AppInstaller: once FrameworkHelper stops reporting that an install
 * is needed, it finishes the installer's wait through the installer's static helpers.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.gamesdk.framework.client.FrameworkHelper;

class PackageAddedReceiver extends BroadcastReceiver {
    final AppInstaller installer;
    PackageAddedReceiver(AppInstaller installer){
        this.installer = installer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // While an install is still needed, the broadcast is ignored and the receiver stays
        // registered for the next one.
        if (!FrameworkHelper.isInstallNeeded(installer.mActivity)) {
            // The installer is marked installed, its dialog closed and this receiver removed
            // before waiters are notified.
            AppInstaller.markInstalled(installer);
            AppInstaller.dismissTipDialog(installer);
            AppInstaller.unregisterInstallReceiver(installer);
            AppInstaller.notifyWaiters(installer);
        }
    }
}
