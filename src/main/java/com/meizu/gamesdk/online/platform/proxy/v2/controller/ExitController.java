package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.BaseController;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.model.AppInfo;

/**
 * Asks the account service to handle the game's exit. Every outcome is reported through the
 * listener's callback.
 * <p>
 * Asks the game service to exit and passes its result to the exit listener.
 */
public final class ExitController extends BaseController {

    private MzExitListener listener;

    public ExitController(Activity activity, MzExitListener listener,
                                  AppInfo appInfo) {
        super(activity, appInfo);
        this.listener = listener;
        // A missing listener is rejected here, because every result path calls it without a check.
        // The message names the login listener.
        if (this.listener == null) {
            throw new IllegalArgumentException("MzLoginListener cant be null!");
        }
    }

    @Override
    protected final void onServiceResult(Bundle result) {
        Log.e("LoginController", "onServiceResult");
        // A result without "code" is reported as 0, the Bundle.getInt default.
        listener.callback(result.getInt("code"),
                result.getString("msg"));
    }

    @Override
    protected final void onServiceError(int errorCode, String errMsg) {
        Log.e("LoginController", "service error : " + errMsg + " , " + errorCode);
        listener.callback(errorCode, errMsg);
    }

    @Override
    protected final void onServiceException() {
        Log.e("LoginController", "service exception");
        // Exceptions are reported with the fixed code 100, the same as in AuthenticateController.
        // Fixed code 100 when the service cannot be reached or fails.
        listener.callback(100,
                "\u6e38\u620f\u670d\u52a1\u53d1\u751f\u5f02\u5e38");
    }

    @Override
    protected final void doRequest(IAccountAuthService service, IAccountAuthResponse response)
            throws RemoteException {
        String packageName = activity.getPackageName();
        Bundle data = new Bundle();
        data.putString("packageName", packageName);
        data.putString("appid", appInfo.getAppId());
        data.putString("appkey", appInfo.getAppKey());
        addCommonParams(data);
        // The request bundle has the same keys as the authentication request.
        service.requestExit(data, response);
    }

    @Override
    protected final Bundle buildRequestBundle() {
        String packageName = activity.getPackageName();
        Bundle data = new Bundle();
        // Transaction type 10004 marks this request as exit.
        data.putInt("transaction_type",
                10004);
        data.putString("packageName", packageName);
        data.putString("appid", appInfo.getAppId());
        data.putString("appkey", appInfo.getAppKey());
        return data;
    }
}
