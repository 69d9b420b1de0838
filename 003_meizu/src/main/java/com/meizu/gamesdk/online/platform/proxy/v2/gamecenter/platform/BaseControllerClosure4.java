package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthService;

/**
 * The request of a BaseController, sent off the main thread because requestService is a blocking
 * binder call; the service is unbound after each request.
 */
class BaseControllerClosure4
extends AsyncTask<Void, Void, Void> {
    final BaseController this$0;

    BaseControllerClosure4(BaseController baseController) {
        this.this$0 = baseController;
    }

    @Override
    protected Void doInBackground(Void... params) {
        IAccountAuthService service = (IAccountAuthService) this.this$0.mServiceBinder.getService();
        if (service == null) {
            if (this.this$0.mNeedTransfer) {
                this.this$0.startTransfer();
            } else {
                BaseController.access$500(this.this$0, new BaseControllerClosure4x3(this));
            }
            return null;
        }
        try {
            this.this$0.requestService(service, new BaseControllerClosure4x1(this));
        } catch (RemoteException e) {
            Log.w("BaseController", e);
            BaseController.access$500(this.this$0, new BaseControllerClosure4x2(this));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.this$0.mServiceBinder.unbind();
    }
}
