package com.meizu.gamesdk.core.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.meizu.account.IAccountAuthResponse;

/**
 * Same relay as AuthResponse but reached through an AccountAuthTask; its controller is read when each
 * callback arrives.
 */
final class TaskAuthResponse extends IAccountAuthResponse.Stub {
    final AccountAuthTask task;

    TaskAuthResponse(AccountAuthTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onResult(final Bundle bundle) throws RemoteException {
        BaseController.postToMainThread(task.controller, new Runnable() {
            // Holds the outer callback so the posted task reaches the task's controller when it
            // runs.
            private TaskAuthResponse owner;

            {
                owner = TaskAuthResponse.this;
            }
            @Override
            public final void run() {
                // Runs on the thread postToMainThread posts to, not the binder thread.
                owner.task.controller.onServiceResult(bundle);
            }
        });
    }

    @Override
    public final void onError(final int code, final String msg) throws RemoteException {
        BaseController.postToMainThread(task.controller, new Runnable() {
            private TaskAuthResponse owner;

            {
                owner = TaskAuthResponse.this;
            }
            @Override
            public final void run() {
                // Code and message are passed through unchanged; any code mapping is left to the
                // controller.
                owner.task.controller.onServiceError(code, msg);
            }
        });
    }

    @Override
    public final void onStartIntent(Bundle bundle) throws RemoteException
    {
        // Bundles without an "intent" key are dropped and nothing is started.
        if(bundle.containsKey("intent"))
        {
            Intent intent = (Intent)bundle.getParcelable("intent");
            BaseController.startServiceIntent(task.controller, intent);
        }
    }
}
