package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;

import com.meizu.gamesdk.core.controller.LoginController;
import com.meizu.gamesdk.model.callback.MzLoginListener;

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
            // 2 matches AccountAuthHelper.ERROR_CODE_CANCELED.
            loginListener.onLoginResult(2,
                    null, "用户取消");
        }
    }
}
