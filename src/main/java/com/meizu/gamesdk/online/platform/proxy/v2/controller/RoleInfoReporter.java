/*
 * Sends a player's role info to the account service as an event-track request of type 3002. A
 * result or an exception is only logged, while a service error also stores the role info through
 * UpdateInstaller so that LoginGateCallback can submit it again later.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.BaseController;
import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.model.model.AppInfo;

public class RoleInfoReporter extends BaseController {

    private static final String TAG = RoleInfoReporter.class.getSimpleName();
    private Bundle roleInfo;

    public RoleInfoReporter(Activity activity, Bundle roleInfo, AppInfo appInfo) {
        super(activity, appInfo);
        this.roleInfo = roleInfo;
    }

    @Override
    protected final void onServiceResult(Bundle result) {
        Log.e(TAG, "onServiceResult");
    }

    @Override
    protected final void onServiceError(int errorCode, String errMsg) {
        Log.e(TAG, "service error : " + errMsg + " , " + errorCode);
        // The stored role info is later found through hasRoleInfo and resubmitted.
        UpdateInstaller.saveRoleInfo(activity.getApplicationContext(), roleInfo);
    }

    @Override
    protected final void onServiceException() {
        Log.e(TAG, "service exception");
    }

    @Override
    protected final void doRequest(IAccountAuthService service, IAccountAuthResponse response)
            throws RemoteException {
        Bundle data = new Bundle();
        data.putString("packageName", activity.getPackageName());
        data.putInt("type", 3002);
        // The role bundle is nested as given under key_bundle_submit_role_info.
        data.putBundle("key_bundle_submit_role_info", roleInfo);
        service.onEventTrack(data, response);
    }

}
