package com.meizu.gamesdk.online.platform.proxy.v2.session;

import android.app.Activity;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.core.controller.LoginController;
import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.model.callback.MzLoginListener;

final class LoginCallback implements FrameworkHelper.Callback
{
    private GameSdkProxy gameProxy;

    LoginCallback(GameSdkProxy e) {
        this.gameProxy = e;
    }

    @Override
    public final void onResult(Activity activity, Object result, boolean newLogin)
    {
        Activity act = activity;
        // The result object must be the MzLoginListener given to FrameworkHelper in login.
        MzLoginListener cb = (MzLoginListener) result;
        LoginCallback o = this;
        if (newLogin)
            new LoginController(act, cb, o.gameProxy.gameInfo).start(1);
        else {
            // A false newLogin is reported as code 2 with a cancel message.
            cb.onLoginResult(2, null, "用户取消");
        }
        // Runs after either branch, whether or not a new login was started.
        if (UpdateInstaller.hasRoleInfo(act.getApplicationContext()))
            com.meizu.gamesdk.online.common.rolesubmit.RoleInfoSubmitter.submitRoleInfo(act.getApplicationContext(), null);
    }
}
