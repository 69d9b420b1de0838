/*
 * Requests a logout from the account auth service over a bound service connection. logout()
 * captures the caller's system UI visibility when the context is an Activity, then starts a
 * LogoutTask. On a background thread the task takes the service from the shared connector, adds
 * the package name and an SDK version to the options and calls requestLogout. A missing service or
 * a remote error posts a logging runnable to the main thread, and the connector is unbound once
 * the task finishes.
 */
package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;

/**
 * 登出控制器
 * <p>
 * Only logs; logout failures are never reported back to a caller.
 */
public final class LogoutController {
    private Context context;
    private ServiceConnector<IAccountAuthService> serviceConnector;

    static final class LogoutTask extends AsyncTask<Void, Void, Void> {
        /**
         * Held weakly so the background task does not keep the caller's context reachable.
         */
        private WeakReference<Context> contextRef;
        private Bundle options;
        private ServiceConnector<IAccountAuthService> serviceConnector;

        public LogoutTask(ServiceConnector<IAccountAuthService> serviceConnector, Context context, Bundle bundle) {
            this.serviceConnector = serviceConnector;
            this.contextRef = new WeakReference<>(context);
            this.options = bundle;
        }

        private Void performLogout() {
            // A null service skips the request entirely and only logs on the main thread.
            IAccountAuthService service = this.serviceConnector.getService();
            if (service != null) {
                try {
                    this.options.putString("packageName", this.contextRef.get().getApplicationContext().getPackageName());
                    this.options.putInt("key_sdk_version", 1);
                    service.requestLogout(this.options, null);
                } catch (RemoteException e) {
                    Log.w("LogoutController", e);
                    ThreadUtils.runOnMainThread(new LogoutServiceErrorRunnable());
                }
            } else {
                ThreadUtils.runOnMainThread(new LogoutNoServiceRunnable());
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            // Runs on the main thread after every run, whether or not the request was made, so the
            // connector is always unbound.
            this.serviceConnector.unbind();
        }

        @Override
        protected final Void doInBackground(Void... params) {
            return performLogout();
        }
    }

    public LogoutController(Context context) {
        this.context = context;
        // Each controller owns one connector and passes it to every LogoutTask it starts, and each
        // task unbinds it when it finishes.
        // Binds to the account auth service in the game center package, identifying the caller by
        // the application's package name.
        this.serviceConnector = new ServiceConnector<>(context, new LogoutServiceConverter(), "com.meizu.account.auth.service", "com.meizu.gamecenter.service", context.getApplicationContext().getPackageName());
    }

    public final void logout() {
        Bundle bundle = new Bundle();
        // Only an Activity has a window, so other contexts send no visibility value.
        if (this.context instanceof Activity) {
            bundle.putInt("systemUiVisibility", ((Activity) this.context).getWindow().getDecorView().getSystemUiVisibility());
        }
        new LogoutTask(this.serviceConnector, this.context, bundle).execute(new Void[0]);
    }
}
