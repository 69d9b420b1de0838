package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.util.Pair;

import com.meizu.gamesdk.core.controller.LoginController;
import com.meizu.gamesdk.core.controller.PayController;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.AppInfo;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;
import com.meizu.gamesdk.platform.AccountAuthHelper;

/**
 * The V2 platform implementation under another name, reduced to what its install-gate callbacks
 * (LoginChoiceCallback, PayChoiceCallback, LoginGateCallback, PayGateCallback) read: the game's
 * session. The V2 calls go through session.GameSdkProxy, the same role.
 */
final class GameCenterController {

    AppInfo appInfo;

    /**
     * Starts the login again when the user chose to go on, else reports a cancel.
     */
    static final class LoginChoiceCallback implements UpdateController.ChoiceCallback {
        private GameCenterController controller;

        LoginChoiceCallback(GameCenterController controller) {
            this.controller = controller;
        }

        @Override
        public final void onChoice(Activity activity, Object params, boolean toUpdate) {
            // params must be an MzLoginListener, or the cast throws ClassCastException.
            MzLoginListener loginListener = (MzLoginListener) params;
            if (toUpdate) {
                new LoginController(activity, loginListener, controller.appInfo).start(1);
            } else {
                loginListener.onLoginResult(LoginResultCode.LOGIN_ERROR_CANCEL,
                        null, "用户取消");
            }
        }
    }

    /**
     * Starts the payment again when the user chose to go on, else reports a cancel.
     */
    static final class PayChoiceCallback implements UpdateController.ChoiceCallback {

        private GameCenterController controller;

        PayChoiceCallback(GameCenterController controller) {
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
}
