package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.BaseController;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.model.AppInfo;

/**
 * Asks the account service for the player's ID-authentication status. Every outcome is reported
 * through the listener.
 * <p>
 * Asks the game service to verify the user's real-name ID and passes every result to the listener.
 */
public final class AuthenticateController extends BaseController {


    private MzAuthenticateListener listener;

    public AuthenticateController(Activity activity, MzAuthenticateListener listener,
                                  AppInfo appInfo) {
        super(activity, appInfo);
        this.listener = listener;
        // A missing listener is rejected at construction time, because every result path below
        // calls it without a check.
        if (this.listener == null) {
            throw new IllegalArgumentException("MzAuthenticateListener cant be null!");
        }
    }

    @Override
    protected final void onServiceResult(Bundle result) {
        Log.e("AuthenticateController", "onServiceResult");
        // A result bundle without "code" reports 0, since Bundle.getInt defaults to 0.
        // getInt returns 0 when "code" is missing, and msg may be null.
        listener.onAuthenticateIDResult(result.getInt("code"),
                result.getString("msg"));
    }

    @Override
    protected final void onServiceError(int errorCode, String errMsg) {
        Log.e("AuthenticateController", "service error : " + errMsg + " , " + errorCode);
        listener.onAuthenticateIDResult(errorCode, errMsg);
    }

    @Override
    protected final void onServiceException() {
        Log.e("AuthenticateController", "service exception");
        // Exceptions are reported with the fixed code 100 and a fixed message.
        // Code 100 is used for a service exception, the same as in ExitController.
        listener.onAuthenticateIDResult(100,
                "\u6e38\u620f\u670d\u52a1\u53d1\u751f\u5f02\u5e38");
    }

    @Override
    protected final void doRequest(IAccountAuthService service, IAccountAuthResponse response)
            throws RemoteException {
        // Builds the payload sent to requestAuthenticateID: package, app id and key, plus the
        // common parameters.
        String packageName = activity.getPackageName();
        Bundle data = new Bundle();
        data.putString("packageName", packageName);
        data.putString("appid", appInfo.getAppId());
        data.putString("appkey", appInfo.getAppKey());
        addCommonParams(data);
        service.requestAuthenticateID(data, response);
    }

    @Override
    protected final Bundle buildRequestBundle() {
        String packageName = activity.getPackageName();
        Bundle data = new Bundle();
        // Transaction type 10003 marks this request as authentication in the generic request
        // bundle.
        data.putInt("transaction_type",
                10003);
        data.putString("packageName", packageName);
        data.putString("appid", appInfo.getAppId());
        data.putString("appkey", appInfo.getAppKey());
        return data;
    }
}
