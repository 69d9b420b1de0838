package com.meizu.gamesdk.core.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.meizu.account.IAccountAuthResponse;

/**
 * Binder callback for auth requests; binder threads call it, so results are posted through the
 * controller rather than handled in place.
 */
final class AuthResponse extends IAccountAuthResponse.Stub {
    final BaseController controller;

    AuthResponse(BaseController controller) {
        super();
        this.controller = controller;
    }


    @Override
    public final void onResult(final Bundle bundle) throws RemoteException {
        // Bundle is captured final so the posted task sees the same result.
        BaseController.postToMainThread(controller, new Runnable() {
            @Override
            public final void run() {
                controller.onServiceResult(bundle);
            }
        });
    }


    @Override
    public final void onError(final int code, final String msg) throws RemoteException {
        BaseController.postToMainThread(controller, new Runnable() {

            @Override
            public final void run() {
                controller.onServiceError(code, msg);

            }
        });
    }


    @Override
    public final void onStartIntent(Bundle bundle) throws RemoteException {
        // Only bundles that carry an "intent" entry are forwarded; others are ignored without
        // error.
        if(bundle.containsKey("intent")) {
            BaseController.startServiceIntent(controller, (Intent) bundle.getParcelable("intent"));
        }
    }
}
