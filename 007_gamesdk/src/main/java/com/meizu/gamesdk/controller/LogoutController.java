package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;

/**
 * 登出控制器
 */
public final class LogoutController {
    private static final String TAG = "LogoutController";

    public LogoutController(Context context) {
        this.context = context;
        LogoutStubFactory connectListener = new LogoutStubFactory();
        // Binds to the account auth service in the game center package, identifying the caller by
        // the application's package name.
        connector = new ServiceConnector<>(context, connectListener, "com.meizu.account.auth.service", "com.meizu.gamecenter.service", context.getApplicationContext().getPackageName());
    }

    public final void logout() {
        Bundle args = new Bundle();
        // Only an Activity has a window, so other contexts send no "systemUiVisibility"; the
        // service then gets an empty bundle.
        if (this.context instanceof Activity) {
            args.putInt("systemUiVisibility", ((Activity) this.context).getWindow().getDecorView().getSystemUiVisibility());
        }

        ((AsyncTask) new DClosure2(this, args)).execute(new Void[0]);
    }

    /**
     * Only logs; logout failures are never reported back to a caller.
     */
    static void access$600() {
        Log.e(TAG, "service exception");
    }

    ServiceConnector<IAccountAuthService> connector;
    Context context;

}
