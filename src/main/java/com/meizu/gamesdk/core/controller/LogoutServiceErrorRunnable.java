/*
 * Logs an error on the main thread after the logout request throws a RemoteException.
 */
package com.meizu.gamesdk.core.controller;

import android.util.Log;

final class LogoutServiceErrorRunnable implements Runnable {
    LogoutServiceErrorRunnable() {
    }

    public final void run() {
        Log.e("LogoutController", "service exception");
    }
}
