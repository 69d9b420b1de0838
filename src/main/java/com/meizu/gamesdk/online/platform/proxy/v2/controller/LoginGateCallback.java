/*
 * Callback run when a DownloadController step before login finishes: on success it starts the
 * login flow, otherwise the listener gets a cancel result with a fixed message; in both cases any
 * stored role info is submitted afterwards.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;

import com.meizu.gamesdk.controller.DownloadController;
import com.meizu.gamesdk.core.controller.LoginController;
import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.online.common.rolesubmit.RoleInfoSubmitter;

final class LoginGateCallback implements DownloadController.Callback {

    private GameCenterController owner;

    LoginGateCallback(GameCenterController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinished(Activity activity, Object result, boolean success) {
        // The result object passed through the download step is the caller's login listener.
        MzLoginListener listener = (MzLoginListener) result;
        if (success) {
            new LoginController(activity, listener, owner.appInfo).start(1);
        } else {
            listener.onLoginResult(LoginResultCode.LOGIN_ERROR_CANCEL,
                    null, "\u7528\u6237\u53d6\u6d88");
        }
        // Submits role info that was kept for a later submission, if any
        if (UpdateInstaller.hasRoleInfo(activity.getApplicationContext())) {
            // Role info stored earlier after a failed report is sent now, using the application
            // context.
            RoleInfoSubmitter.submitRoleInfo(activity.getApplicationContext(), null);
        }
    }
}
