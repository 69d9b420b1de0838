/*
 * Callback for the step before payment: on success it starts the pay flow with the listener and
 * purchase info carried in a Pair, otherwise it reports code 2 with the purchase as a bundle and a
 * fixed message.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.util.Pair;

import com.meizu.gamesdk.controller.DownloadController;
import com.meizu.gamesdk.core.controller.PayController;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;

final class PayGateCallback implements DownloadController.Callback {

    private GameCenterController owner;

    PayGateCallback(GameCenterController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinished(Activity activity, Object result, boolean success) {
        // first holds the MzPayListener, second the MzBuyInfo.
        Pair pair = (Pair) result;
        if (success) {
            new PayController(activity, (MzPayListener) pair.first, owner.appInfo, (MzBuyInfo) pair.second).start(2);
        } else {
            ((MzPayListener) pair.first).onPayResult(2, ((MzBuyInfo) pair.second).toBundle(),
                    "\u7528\u6237\u53d6\u6d88");
        }
    }
}
