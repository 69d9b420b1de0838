package com.meizu.gamesdk.online.platform.proxy.v2.session;

import android.app.Activity;
import android.util.Pair;

import com.meizu.gamesdk.core.controller.PayController;
import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;

final class PayCallback implements FrameworkHelper.Callback
{
    private GameSdkProxy gameProxy;

    PayCallback(GameSdkProxy gameProxy) {
        this.gameProxy = gameProxy;
    }

    @Override
    public final void onResult(Activity activity, Object result, boolean installed)
    {
        // The result object is the Pair of MzPayListener and MzBuyInfo built in pay.
        Pair pair = (Pair) result;
        MzPayListener cb = (MzPayListener) pair.first;
        MzBuyInfo buyInfo = (MzBuyInfo) pair.second;
        if (installed)
            new PayController(activity, cb, this.gameProxy.gameInfo, buyInfo).start(2);
        else {
            // Without the framework the order is reported as cancelled, code 2.
            cb.onPayResult(2, buyInfo.toBundle(), "用户取消");
        }
    }
}
