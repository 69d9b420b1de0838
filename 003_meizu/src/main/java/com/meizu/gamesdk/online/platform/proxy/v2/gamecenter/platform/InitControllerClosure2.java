package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.utils.ThreadUtils;

/**
 * Sends the game's init data (ids, package and version) to the account auth service off the main
 * thread; a missing service or a failed call is only logged. The service is unbound afterwards.
 */
class InitControllerClosure2
extends AsyncTask<Void, Void, Void> {
    final InitController this$0;

    InitControllerClosure2(InitController initController) {
        this.this$0 = initController;
    }

    @Override
    protected Void doInBackground(Void... params) {
        IAccountAuthService service = this.this$0.mServiceBinder.getService();
        if (service == null) {
            ThreadUtils.runOnMainThread(new InitControllerClosure2x2(this));
            return null;
        }
        try {
            String packageName = this.this$0.mContext.getPackageName();
            Bundle bundle = new Bundle();
            bundle.putString("appid", this.this$0.mGameAppInfo.getAppId());
            bundle.putString("appkey", this.this$0.mGameAppInfo.getAppKey());
            bundle.putString("packageName", packageName);
            bundle.putInt("vc", InitController.getVersionCode(packageName, this.this$0.mContext));
            bundle.putString("vn", InitController.getVersionName(packageName, this.this$0.mContext));
            bundle.putInt("key_sdk_version", 1);
            service.init(bundle, null);
        } catch (RemoteException e) {
            Log.w("InitController", e);
            ThreadUtils.runOnMainThread(new InitControllerClosure2x1(this));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.this$0.mServiceBinder.unbind();
    }
}
