package com.meizu.gamesdk.account;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.utils.ThreadUtils;

/**
 * Sends the logout request off the main thread and releases the service connection afterwards,
 * whatever the outcome.
 */
final class LogoutController$2 extends AsyncTask<Void, Void, Void> {

    private Bundle bundle;
    final LogoutController controller;
    
    LogoutController$2(final LogoutController controller, Bundle bundle) {
        this.controller = controller;
        this.bundle = bundle;
    }

    private Void logout() {
        IAccountAuthService service = controller.connection.getService();
        // With no bound service, or when the remote call fails, the listener is still notified on
        // the main thread, so the caller always gets an answer; on success no call is made from
        // here.
        if (service != null) {
            try {
                String packageName = controller.context.getApplicationContext().getPackageName();
                bundle.putString("packageName", packageName);
                // The bundle passed in is changed in place before it is sent.
                bundle.putInt("key_sdk_version", 1);
                service.requestLogout(bundle, null);
            } catch (RemoteException e) {
                Log.w("LogoutController", e);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogoutController.callListener();
                    }
                });
            }
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    LogoutController.callListener();
                }
            });
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs after logout() has returned, including on failure paths, so the connection is
        // always released once.
        controller.connection.unbind();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return logout();
    }
}
