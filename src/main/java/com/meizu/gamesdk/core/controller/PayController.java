package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.AppInfo;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.model.model.MzBuyInfoExtend;
import com.meizu.gamesdk.model.model.PayResultCode;

/**
 * 支付控制器
 * <p/>
 * 支付流程控制
 * Activity调用支付接口时，控制器做如下工作：
 * 1.调用AccountAuthService中的支付接口发起支付请求
 * 2.接收AccountAuthService中的反馈
 * 3.回调MzPayListener中的onPayResult()接口，传递支付结果给Activity
 */
public final class PayController extends BaseController {

    private MzPayListener listener;
    private MzBuyInfo buyInfo;

    public PayController(Activity activity, MzPayListener listener, AppInfo info, MzBuyInfo buyInfo) {
        super(activity, info);
        this.listener = listener;
        this.buyInfo = buyInfo;
        // Checked after assignment, so a null listener or buy info fails construction.
        if (listener == null || buyInfo == null) {
            throw new IllegalArgumentException("Params cant be null!");
        }
    }

    @Override
    public final void onServiceResult(Bundle bundle) {
        // Success hinges only on the "paySuccess" key being present; any other result bundle
        // reports code 101.
        if (bundle.containsKey("paySuccess")) {
            listener.onPayResult(PayResultCode.PAY_SUCCESS, buyInfo.toBundle(), null);
        } else {
            listener.onPayResult(PayResultCode.PAY_ERROR_EXCEPTION, buyInfo.toBundle(), "游戏服务发生异常");
        }
    }

    @Override
    public final void onServiceError(int code, String msg) {
        Log.e("PayController", "service error : " + msg + " , " + code);
        // Service codes are mapped through PayResultCode.fixCode before reaching the listener.
        code = PayResultCode.fixCode(code);
        listener.onPayResult(code, buyInfo.toBundle(), msg);
    }

    @Override
    public final void onServiceException() {
        Log.e("PayController", "service exception.");
        // Code 100 marks that the service failed itself, unlike 101 for a result without success.
        listener.onPayResult(100, buyInfo.toBundle(), "游戏服务发生异常");
    }

    @Override
    protected final void doRequest(IAccountAuthService authService, IAccountAuthResponse callback) throws RemoteException {
        String packageName = this.activity.getPackageName();
        // Both request paths build the same payload of buy info plus app id and app key from
        // appInfo.
        Bundle args = new MzBuyInfoExtend(buyInfo, appInfo.getAppId(), appInfo.getAppKey()).toBundle();
        args.putString("packageName", packageName);
        // addCommonParams runs after packageName is set, so it sees the whole payload before the
        // call.
        addCommonParams(args);
        authService.requestPay(args, callback);
    }

    @Override
    protected final Bundle buildRequestBundle() {
        String packageName = this.activity.getPackageName();
        Bundle args = new MzBuyInfoExtend(buyInfo, appInfo.getAppId(), appInfo.getAppKey()).toBundle();
        // Transaction type 10002 tags the bundle as a pay request for the path that builds a
        // bundle.
        args.putInt("transaction_type", 10002);
        args.putString("packageName", packageName);
        return args;
    }

}
