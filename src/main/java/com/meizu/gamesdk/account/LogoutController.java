package com.meizu.gamesdk.account;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.utils.ThreadUtils;

/**
 * Logout under another name: logout hands over to core.controller.LogoutController, which sends
 * requestLogout to the account auth service of the game center. LogoutTask is this class's own form
 * of that task (over connection); nothing starts it.
 */
public final class LogoutController {

    Context context;
    ServiceConnector<IAccountAuthService> connection;

    public LogoutController(Context context) {
        this.context = context;
    }

    public final void logout() {
        new com.meizu.gamesdk.core.controller.LogoutController(context).logout();
    }

    /**
     * Only logs the service failure; nothing else is told about it.
     */
    static void logServiceError() {
        Log.e("LogoutController", "service exception");
    }

    /**
     * Sends the logout request off the main thread and releases the service connection afterwards,
     * whatever the outcome.
     */
    static final class LogoutTask extends AsyncTask<Void, Void, Void> {

        private Bundle bundle;
        final LogoutController controller;

        LogoutTask(final LogoutController controller, Bundle bundle) {
            this.controller = controller;
            this.bundle = bundle;
        }

        private Void logout() {
            IAccountAuthService service = controller.connection.getService();
            // With no bound service, or when the remote call fails, the failure is logged on the
            // main thread; on success no call is made from here.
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
                            LogoutController.logServiceError();
                        }
                    });
                }
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogoutController.logServiceError();
                    }
                });
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            // Runs after logout() has returned, including on failure paths, so the connection is
            // always released once.
            controller.connection.unbind();
        }

        @Override
        protected final Void doInBackground(Void... params) {
            return logout();
        }
    }
}
