/*
 * Requests ID authentication from the account auth service and reports each outcome through the
 * listener's onAuthenticateIDResult. requestService builds the request from the activity's package
 * name and the game's app id and key, and the reply comes back through the three onService
 * overrides. A normal reply reports the bundle's code and msg. A service error passes its own code
 * and message on, and a service exception reports code 100 with a fixed message.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.model.AppInfo;

public class AuthenticateController
extends BaseController {
    private static final String TAG = "AuthenticateController";
    private MzAuthenticateListener mListener;

    public AuthenticateController(Activity activity, MzAuthenticateListener mzAuthenticateListener, AppInfo gameAppInfo) {
        super(activity, gameAppInfo);
        this.mListener = mzAuthenticateListener;
        // The listener is required because every result path calls it without a null check, so a
        // null listener fails construction instead.
        if (this.mListener != null) return;
        throw new IllegalArgumentException("MzAuthenticateListener cant be null!");
    }

    @Override
    protected final void onServiceResult(Bundle bundle) {
        Log.e(TAG, "onServiceResult");
        // If the reply lacks "code", Bundle.getInt gives 0, and a missing "msg" gives null.
        this.mListener.onAuthenticateIDResult(bundle.getInt("code"), bundle.getString("msg"));
    }

    @Override
    protected final void onServiceError(int code, String message) {
        Log.e(TAG, "service error : " + message + " , " + code);
        this.mListener.onAuthenticateIDResult(code, message);
    }

    @Override
    protected final void onServiceException() {
        Log.e(TAG, "service exception");
        this.mListener.onAuthenticateIDResult(100, "\u6e38\u620f\u670d\u52a1\u53d1\u751f\u5f02\u5e38");
    }

    @Override
    protected final void requestService(IAccountAuthService iAccountAuthService, IAccountAuthResponse iAccountAuthResponse) throws RemoteException {
        String packageName = this.mActivity.getPackageName();
        Bundle bundle = new Bundle();
        bundle.putString("packageName", packageName);
        bundle.putString("appid", this.mGameInfo.getAppId());
        bundle.putString("appkey", this.mGameInfo.getAppKey());
        iAccountAuthService.requestAuthenticateID(bundle, iAccountAuthResponse);
    }
}
