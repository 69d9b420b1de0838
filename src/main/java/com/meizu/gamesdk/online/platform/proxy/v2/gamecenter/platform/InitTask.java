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
class InitTask
extends AsyncTask<Void, Void, Void> {
    final InitController controller;

    InitTask(InitController initController) {
        this.controller = initController;
    }

    @Override
    protected Void doInBackground(Void... params) {
        IAccountAuthService service = this.controller.mServiceBinder.getService();
        if (service == null) {
            ThreadUtils.runOnMainThread(new InitNoServiceTask(this));
            return null;
        }
        try {
            String packageName = this.controller.mContext.getPackageName();
            Bundle bundle = new Bundle();
            bundle.putString("appid", this.controller.mGameAppInfo.getAppId());
            bundle.putString("appkey", this.controller.mGameAppInfo.getAppKey());
            bundle.putString("packageName", packageName);
            bundle.putInt("vc", InitController.getVersionCode(packageName, this.controller.mContext));
            bundle.putString("vn", InitController.getVersionName(packageName, this.controller.mContext));
            bundle.putInt("key_sdk_version", 1);
            service.init(bundle, null);
        } catch (RemoteException e) {
            Log.w("InitController", e);
            ThreadUtils.runOnMainThread(new InitRemoteExceptionTask(this));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.controller.mServiceBinder.unbind();
    }
}
