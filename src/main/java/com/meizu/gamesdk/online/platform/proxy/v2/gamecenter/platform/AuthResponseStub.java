/*
 * Receives the account service's binder callbacks and wraps each result or error in a runnable
 * posted to the controller's main-thread handler; a start-intent request is launched from the
 * controller's activity instead.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.Intent;
import android.os.Bundle;

import com.meizu.account.IAccountAuthResponse;

class AuthResponseStub extends IAccountAuthResponse.Stub {
    final AccountAuthTask task;
    AuthResponseStub(AccountAuthTask task){
        this.task = task;
    }

    @Override
    public void onResult(Bundle result) {
        BaseController.runOnUiThread(this.task.controller, new AuthResultRunnable(this, result));
    }
    @Override
    public void onError(int errorCode, String errorMsg) {
        BaseController.runOnUiThread(this.task.controller, new AuthErrorRunnable(this, errorCode, errorMsg));
    }
    @Override
    public void onStartIntent(Bundle intent) {
        // A bundle without the "intent" key is ignored, so nothing is started or reported.
        if (intent.containsKey("intent")) {
            BaseController.startServiceIntent(this.task.controller, (Intent) intent.getParcelable("intent"));
        }
    }
}
