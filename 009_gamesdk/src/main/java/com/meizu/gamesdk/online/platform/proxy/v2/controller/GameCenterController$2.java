package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.util.Pair;

import com.meizu.gamesdk.core.controller.PayController;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;
import com.meizu.gamesdk.platform.AccountAuthHelper;

/**
 * Starts the payment again when the user chose to go on, else reports a cancel.
 */
final class GameCenterController$2 implements UpdateController.ChoiceCallback {

    private GameCenterController controller;

    GameCenterController$2(GameCenterController controller) {
        this.controller = controller;
    }

    @Override
    public final void onChoice(Activity activity, Object params, boolean toUpdate) {
        // params must be a Pair with the listener first and the buy info second. The cast is
        // unchecked, so a wrong element type fails only when that element is first used.
        @SuppressWarnings("unchecked")
        Pair<MzPayListener, MzBuyInfo> pair
                = (Pair<MzPayListener, MzBuyInfo>) params;
        if (toUpdate) {
            new PayController(activity,
                    pair.first, controller.appInfo, pair.second).start(2);
        } else {
            // The cancel still returns the buy info bundle.
            pair.first.onPayResult(AccountAuthHelper.ERROR_CODE_CANCELED,
                    pair.second.toBundle(), "用户取消");
        }
    }
}
