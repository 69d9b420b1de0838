/*
 * Forwards a purchase to a remote account auth service and reports the outcome to the caller's pay
 * listener. doRequest merges the buy info with the app id, app key and package name into one
 * Bundle and sends it with the response object. The result, error and exception callbacks each
 * report a pay result code and the original buy info as a Bundle.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.BaseController;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.PayResultCode;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.model.model.MzBuyInfoExtend;
import com.meizu.gamesdk.model.model.AppInfo;

/**
 * Pay controller
 */
public final class PayController extends BaseController {

    private MzPayListener payListener;
    private MzBuyInfo buyInfo;

    public PayController(
            Activity activity, MzPayListener payListener, AppInfo appInfo, MzBuyInfo buyInfo) {
        super(activity, appInfo);
        this.payListener = payListener;
        this.buyInfo = buyInfo;
        // The fields are assigned first, but a null listener or buy info still aborts
        // construction, so the callbacks below can use both without null checks.
        if (payListener == null || buyInfo == null) {
            throw new IllegalArgumentException("Params cant be null!");
        }
    }

    @Override
    protected final void doRequest(IAccountAuthService service, IAccountAuthResponse resp)
            throws RemoteException {
        String pckName = activity.getPackageName();
        MzBuyInfoExtend ext = new MzBuyInfoExtend(buyInfo,
                appInfo.getAppId(), appInfo.getAppKey());
        Bundle data = ext.toBundle();
        // This is added after toBundle(), so it replaces any "packageName" entry the extended buy
        // info may already hold.
        data.putString("packageName", pckName);
        service.requestPay(data, resp);
    }

    @Override
    public final void onServiceResult(Bundle result) {
        // Only the key's presence is tested, not its value; any other result is reported as a
        // failure.
        if (result.containsKey("paySuccess")) {
            payListener.onPayResult(PayResultCode.PAY_SUCCESS,
                    buyInfo.toBundle(), null);
        } else {
            payListener.onPayResult(PayResultCode.PAY_ERROR_EXCEPTION,
                    buyInfo.toBundle(), "游戏服务发生异常");
        }
    }

    @Override
    public final void onServiceError(int code, String msg) {
        Log.e("PayController", "service error : " + msg + " , " + code);
        // The service's error code goes through PayResultCode.fixCode before it reaches the
        // listener, along with the service's own message.
        payListener.onPayResult(PayResultCode.fixCode(code),
                buyInfo.toBundle(), msg);
    }

    @Override
    public final void onServiceException() {
        Log.e("PayController", "service exception.");
        // A fixed code of 100 is reported here, with the same message as a failed result.
        payListener.onPayResult(
                100, buyInfo.toBundle(), "游戏服务发生异常");
    }
}
