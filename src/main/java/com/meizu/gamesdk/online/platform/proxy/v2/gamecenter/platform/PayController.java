/*
 * Sends a purchase request to the account auth service and reports the outcome to an
 * MzPayListener, with the buy info attached as a bundle each time. requestService builds the
 * request from MzBuyInfoExtend, which combines the buy info with the app id and key, and adds the
 * package name. A reply containing "paySuccess" reports code 0, and any other reply reports 101. A
 * service error maps its code through PayResultCode.fixCode, and a service exception reports 100.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.PayResultCode;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.model.model.MzBuyInfoExtend;
import com.meizu.gamesdk.model.model.AppInfo;

public class PayController
extends BaseController {
    private static final String TAG = "PayController";
    private MzBuyInfo mBuyInfo;
    private MzPayListener mListener;

    public PayController(Activity activity, MzPayListener mzPayListener, AppInfo gameAppInfo, MzBuyInfo mzBuyInfo) {
        super(activity, gameAppInfo);
        this.mListener = mzPayListener;
        this.mBuyInfo = mzBuyInfo;
        // Both the listener and the buy info are required, since every callback dereferences both.
        if (this.mListener == null) throw new IllegalArgumentException("Params cant be null!");
        if (this.mBuyInfo != null) return;
        throw new IllegalArgumentException("Params cant be null!");
    }

    @Override
    public final void onServiceResult(Bundle bundle) {
        // Only the key's presence is checked, not its value, so a "paySuccess" entry of any value
        // still reports code 0.
        if (bundle.containsKey("paySuccess")) {
            this.mListener.onPayResult(0, this.mBuyInfo.toBundle(), null);
            return;
        }
        this.mListener.onPayResult(101, this.mBuyInfo.toBundle(), "\u6e38\u620f\u670d\u52a1\u53d1\u751f\u5f02\u5e38");
    }

    @Override
    public final void onServiceError(int code, String message) {
        Log.e(TAG, "service error : " + message + " , " + code);
        this.mListener.onPayResult(PayResultCode.fixCode(code), this.mBuyInfo.toBundle(), message);
    }

    @Override
    public final void onServiceException() {
        Log.e(TAG, "service exception.");
        this.mListener.onPayResult(100, this.mBuyInfo.toBundle(), "\u6e38\u620f\u670d\u52a1\u53d1\u751f\u5f02\u5e38");
    }

    @Override
    protected final void requestService(IAccountAuthService iAccountAuthService, IAccountAuthResponse iAccountAuthResponse) throws RemoteException {
        String packageName = this.mActivity.getPackageName();
        Bundle bundle = new MzBuyInfoExtend(this.mBuyInfo, this.mGameInfo.getAppId(), this.mGameInfo.getAppKey()).toBundle();
        // Added after toBundle, so this value replaces any "packageName" entry the extended buy
        // info put there.
        bundle.putString("packageName", packageName);
        iAccountAuthService.requestPay(bundle, iAccountAuthResponse);
    }

}
