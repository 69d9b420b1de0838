package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.meizu.account.IAccountAuthResponse;

/**
 * Binder callback from the account auth service. Its results are passed to access$500 as runnables
 * rather than handled directly.
 */
class BaseControllerClosure4x1
extends IAccountAuthResponse.Stub {
    final BaseControllerClosure4 this$1;

    BaseControllerClosure4x1(BaseControllerClosure4 connection) {
        this.this$1 = connection;
    }

    @Override
    public void onResult(Bundle bundle) throws RemoteException {
        BaseController.access$500(this.this$1.this$0, new BaseControllerClosure4x1x1(this, bundle));
    }

    @Override
    public void onError(int code, String message) throws RemoteException {
        BaseController.access$500(this.this$1.this$0, new BaseControllerClosure4x1x2(this, code, message));
    }

    @Override
    public void onStartIntent(Bundle bundle) throws RemoteException {
        // An intent request without an "intent" entry is ignored.
        if (!bundle.containsKey("intent")) return;
        BaseController.access$600(this.this$1.this$0, (Intent)bundle.getParcelable("intent"));
    }
}
