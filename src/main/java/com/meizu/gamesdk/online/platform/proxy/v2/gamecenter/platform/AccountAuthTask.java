package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthService;

/**
 * The request of a BaseController, sent off the main thread because requestService is a blocking
 * binder call; the service is unbound after each request.
 */
class AccountAuthTask
extends AsyncTask<Void, Void, Void> {
    final BaseController controller;

    AccountAuthTask(BaseController baseController) {
        this.controller = baseController;
    }

    @Override
    protected Void doInBackground(Void... params) {
        IAccountAuthService service = (IAccountAuthService) this.controller.mServiceBinder.getService();
        if (service == null) {
            if (this.controller.mNeedTransfer) {
                this.controller.startTransfer();
            } else {
                BaseController.runOnUiThread(this.controller, new NoServiceTask(this));
            }
            return null;
        }
        try {
            this.controller.requestService(service, new AuthResponse(this));
        } catch (RemoteException e) {
            Log.w("BaseController", e);
            BaseController.runOnUiThread(this.controller, new RemoteExceptionTask(this));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.controller.mServiceBinder.unbind();
    }
}
