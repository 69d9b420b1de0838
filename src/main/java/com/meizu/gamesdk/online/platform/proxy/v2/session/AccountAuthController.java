/*
 * Sends the game's app id, key, package and version to an account auth service, once per start
 * call. The constructor only prepares the connector. start gets the service on an AsyncTask
 * background thread, calls init with a bundle, and unbinds on the main thread when the task ends.
 * A null service or a remote failure is only logged, so callers get no result either way.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.session;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.model.model.AppInfo;
import com.meizu.gamesdk.utils.ThreadUtils;

public final class AccountAuthController {

    /**
     * Built in the constructor and unbound after each start task; getService is called off the
     * main thread.
     */
    ServiceConnector<IAccountAuthService> authConnection;
    Context context;
    AppInfo gameInfo;

    public AccountAuthController(Context context, AppInfo gameInfo) {
        this.context = context;
        this.gameInfo = gameInfo;
        // Turns the raw binder from the connection into the typed auth service interface.
        ServiceConnector.BinderConverter converter = new ServiceConnector.BinderConverter() {
            @Override
            public Object convert(IBinder binder) {
                return IAccountAuthService.Stub.asInterface(binder);
            }
        };
        authConnection = new ServiceConnector<IAccountAuthService>(context,
                converter,
                "com.meizu.account.auth.service",
                "com.meizu.gamecenter.service",
                context.getApplicationContext().getPackageName());
    }

    public final void start() {
        // auth credential
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            // A null service and a RemoteException end the same way: one error log posted to the
            // main thread, and no init is sent.
            @Override
            protected Void doInBackground(Void... params) {
                IAccountAuthService service = authConnection.getService();


                if (service != null) {
                    try {
                        Bundle bundle = new Bundle();
                        String appid = gameInfo.getAppId();
                        String appkey = gameInfo.getAppKey();
                        // The version lookups fall back to 0 and an empty string, so the bundle is
                        // still sent when the package info can't be read.
                        int vc = getVersionCode(context.getPackageName(), context);
                        String vn = getVersionName(context.getPackageName(), context);
                        bundle.putString("appid", appid);
                        bundle.putString("appkey", appkey);
                        bundle.putString("packageName", context.getPackageName());
                        bundle.putInt("vc", vc);
                        bundle.putString("vn", vn);
                        bundle.putInt("key_sdk_version", 1);
                        // init gets no callback, so nothing here learns whether it succeeded.
                        service.init(bundle, null);
                    } catch (RemoteException e) {
                        Log.w("InitController", e);
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("InitController", "service exception");
                            }
                        });
                    }
                } else {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("InitController", "service exception");
                        }
                    });
                }
                return null;
            }

            // Runs on the main thread after doInBackground returns, whatever happened there, so
            // the connection is released after every attempt.
            @Override
            protected void onPostExecute(Void aVoid) {
                authConnection.unbind();
            }
        };
        task.execute();
    }

    /**
     * Returns 0 when the package info lookup throws, for example for an unknown package name.
     */
    static int getVersionCode(String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            Log.w("InitController", e);
        }
        return 0;
    }

    /**
     * Returns an empty string when the lookup throws; versionName itself may still be null.
     */
    static String getVersionName(String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            Log.w("InitController", e);
        }
        return "";
    }
}
