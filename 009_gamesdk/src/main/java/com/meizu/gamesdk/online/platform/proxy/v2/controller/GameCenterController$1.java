package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;

import com.meizu.gamesdk.core.controller.LoginController;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.LoginResultCode;

/**
 * Starts the login again when the user chose to go on, else reports a cancel.
 */
final class GameCenterController$1 implements UpdateController.ChoiceCallback {
    private GameCenterController controller;

    GameCenterController$1(GameCenterController controller) {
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
