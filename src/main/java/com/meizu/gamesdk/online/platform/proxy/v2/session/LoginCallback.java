/*
 * Receives FrameworkHelper's result for GameSdkProxy.login and either starts LoginController with
 * the proxy's current gameInfo or reports a cancel to the game's listener. After either branch it
 * may also resubmit saved role info.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.session;

import android.app.Activity;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.core.controller.LoginController;
import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.LoginResultCode;

final class LoginCallback implements FrameworkHelper.Callback
{
    /**
     * The proxy is kept rather than its AppInfo, so gameInfo is read when the callback fires,
     * which picks up an init that ran in the meantime.
     */
    private GameSdkProxy gameProxy;

    LoginCallback(GameSdkProxy gameProxy) {
        this.gameProxy = gameProxy;
    }

    @Override
    public final void onResult(Activity activity, Object result, boolean newLogin)
    {
        // The result object must be the MzLoginListener given to FrameworkHelper in login.
        MzLoginListener cb = (MzLoginListener) result;
        if (newLogin)
            new LoginController(activity, cb, this.gameProxy.gameInfo).start(1);
        else {
            // A false newLogin is reported to the game as a user cancel.
            cb.onLoginResult(LoginResultCode.LOGIN_ERROR_CANCEL, null, "用户取消");
        }
        // Runs after both branches: when UpdateInstaller finds saved role info, RoleInfoSubmitter
        // is called with a null Bundle.
        if (UpdateInstaller.hasRoleInfo(activity.getApplicationContext()))
            com.meizu.gamesdk.online.common.rolesubmit.RoleInfoSubmitter.submitRoleInfo(activity.getApplicationContext(), null);
    }
}
