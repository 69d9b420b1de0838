/*
 * Unregisters the installer's package receiver, logging instead of throwing if it is no longer
 * registered, as happens when both the receiver and a dialog listener post this.
 */
package com.meizu.gamesdk.install;

import android.util.Log;

final class ReceiverUnregisterTask implements Runnable {
    private ApkInstaller owner;

    ReceiverUnregisterTask(ApkInstaller installer) {
        this.owner = installer;
    }

    @Override
    public final void run() {
        try {
            this.owner.activity.unregisterReceiver(this.owner.packageReceiver);
        } catch (Exception e) {
            Log.w("AI", e);
        }
    }
}
