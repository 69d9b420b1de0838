/*
 * Logs an error on the main thread when the logout task gets no service.
 */
package com.meizu.gamesdk.core.controller;

import android.util.Log;

final class LogoutNoServiceRunnable implements Runnable {
    LogoutNoServiceRunnable() {
    }

    public final void run() {
        Log.e("LogoutController", "service exception");
    }
}
