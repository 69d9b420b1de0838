/*
 * Resumes a login after the install step. On success it starts a LoginController with the owner's
 * game info and argument 1. Otherwise the listener gets LOGIN_ERROR_CANCEL, a null second argument
 * and a fixed message.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;

import com.meizu.gamesdk.core.controller.LoginController;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.LoginResultCode;

class LoginInstallListener
implements SdkInstallHelper.InstallListener {
    final PlatformImpl owner;

    LoginInstallListener(PlatformImpl platformImpl) {
        this.owner = platformImpl;
    }

    @Override
    public final void onInstallFinished(Activity activity, Object object, boolean installed) {
        // The object must be an MzLoginListener, or this cast throws ClassCastException.
        MzLoginListener mzLoginListener = (MzLoginListener)object;
        if (installed) {
            new LoginController(activity, mzLoginListener, this.owner.mGameInfo).start(1);
            return;
        }
        mzLoginListener.onLoginResult(LoginResultCode.LOGIN_ERROR_CANCEL, null, "\u7528\u6237\u53d6\u6d88");
    }
}
