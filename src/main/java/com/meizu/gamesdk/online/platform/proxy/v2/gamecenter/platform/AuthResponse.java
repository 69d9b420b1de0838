/*
 * Relays the account auth service's callbacks to the controller of the owning AccountAuthTask.
 * Results and errors are wrapped in ServiceResultTask or ServiceErrorTask and posted through
 * BaseController.runOnUiThread. A start-intent request instead goes straight to
 * BaseController.startServiceIntent.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.meizu.account.IAccountAuthResponse;

/**
 * Binder callback from the account auth service. Its results are passed to runOnUiThread as runnables
 * rather than handled directly.
 */
class AuthResponse
extends IAccountAuthResponse.Stub {
    final AccountAuthTask task;

    AuthResponse(AccountAuthTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Bundle bundle) throws RemoteException {
        BaseController.runOnUiThread(this.task.controller, new ServiceResultTask(this, bundle));
    }

    @Override
    public void onError(int code, String message) throws RemoteException {
        BaseController.runOnUiThread(this.task.controller, new ServiceErrorTask(this, code, message));
    }

    @Override
    public void onStartIntent(Bundle bundle) throws RemoteException {
        // A bundle without an "intent" entry is dropped here, so no activity starts and this call
        // sends nothing to the controller.
        if (!bundle.containsKey("intent")) return;
        BaseController.startServiceIntent(this.task.controller, (Intent)bundle.getParcelable("intent"));
    }
}
