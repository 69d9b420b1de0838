/*
 * Resumes a payment after the install step, with object holding a Pair of the pay listener (first)
 * and the buy info (second). On success it starts a PayController with argument 2. Otherwise it
 * reports code 2 with the buy info bundle and a fixed message.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;
import android.util.Pair;

import com.meizu.gamesdk.core.controller.PayController;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;

class PayInstallListener
implements SdkInstallHelper.InstallListener {
    final PlatformImpl owner;

    PayInstallListener(PlatformImpl platformImpl) {
        this.owner = platformImpl;
    }

    @Override
    public final void onInstallFinished(Activity activity, Object object, boolean installed) {
        // The pair's element types are unchecked here, so wrong types throw ClassCastException at
        // the later casts.
        Pair pair = (Pair)object;
        if (installed) {
            new PayController(activity, (MzPayListener)pair.first, this.owner.mGameInfo, (MzBuyInfo)pair.second).start(2);
            return;
        }
        ((MzPayListener)pair.first).onPayResult(2, ((MzBuyInfo)pair.second).toBundle(), "\u7528\u6237\u53d6\u6d88");
    }
}
