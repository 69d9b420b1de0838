package com.meizu.gamesdk.online.platform.proxy.v2.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the "com.meizu.gamecenter.service.AUTH" broadcast the game center sends with a
 * real-name authentication result, and hands its "code" and "msg" to the listener set through
 * setAuthenticateListener. Without a listener the result is only logged.
 */
final class AuthReceiver extends BroadcastReceiver
{
    private GameSdkProxy gameProxy;

    AuthReceiver(GameSdkProxy gameProxy) {
        this.gameProxy = gameProxy;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // A missing "code" reads as 0, the same as in the service's authenticate result.
        int code = intent.getIntExtra("code", 0);
        String msg = intent.getStringExtra("msg");
        Log.i("MzGameSdk", "authenticate result " + code + " " + msg);
        if (this.gameProxy.authListener != null) {
            this.gameProxy.authListener.onAuthenticateIDResult(code, msg);
        }
    }
}
