/*
 * Runs the login exchange with the game service's account interface for a game and reports the
 * outcome to an MzLoginListener. doRequest and buildRequestBundle supply the login parameters for
 * the base class, and the three result hooks turn its answer into a callback. Each outcome stores
 * the account, or null, in the shared AccountCache before calling the listener, so code that reads
 * the cache after the callback sees the same result. The one exception is the retry path, which
 * starts a new request and makes no callback.
 */
package com.meizu.gamesdk.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.BaseController;
import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.AppInfo;
import com.meizu.gamesdk.platform.AccountAuthHelper;
import com.meizu.gamesdk.platform.AccountCache;
import com.meizu.gamesdk.utils.PackageUtils;

public final class LoginController extends BaseController {

    private MzLoginListener listener;

    /**
     * The listener is checked only after super() has run, so with a null listener the base
     * constructor still completes before the IllegalArgumentException is thrown.
     */
    public LoginController(Activity activity, MzLoginListener listener, AppInfo backupSession) {
        super(activity, backupSession);
        this.listener = listener;
        if (this.listener == null) {
            throw new IllegalArgumentException("MzLoginListener cant be null!");
        }
    }

    @Override
    protected final void onServiceResult(Bundle result) {
        // A result counts as a login only when all three keys are present. If any key is missing,
        // a "retry" key asks for a new request; otherwise the cache is cleared and
        // LOGIN_ERROR_EXCEPTION is reported.
        if (!result.containsKey("accountName")
                || !result.containsKey("accountUid") || !result.containsKey("authToken")) {
            if (result.containsKey("retry")) {
                // Returns without calling the listener; the outcome of the new request arrives
                // through these hooks again.
                requestService(1);
                return;
            }
            AccountCache.getInstance().setAccountInfo(null);
            listener.onLoginResult(LoginResultCode.LOGIN_ERROR_EXCEPTION, null, "未知异常");
            return;
        }

        String name = result.getString("accountName");
        String uid = result.getString("accountUid");
        String session = result.getString("authToken");
        MzAccountInfo accountInfo = new MzAccountInfo(name, uid, session);

        // request type 5 is a paid game, which needs a newer game service
        if (requestType == 5) {
            // Reads the version of the installed game service package. For a paid-game login,
            // 4004999 fails here with code 102 and a cleared cache, while 4005000 or higher goes
            // on to success.
            int versionCode = PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity);
            if (versionCode < 4005000) {
                AccountCache.getInstance().setAccountInfo(null);
                listener.onLoginResult(102, null, "Acme游戏框架版本过低");
                return;
            }
        }
        AccountCache.getInstance().setAccountInfo(accountInfo);
        listener.onLoginResult(LoginResultCode.LOGIN_SUCCESS, accountInfo, null);
    }

    @Override
    protected final void onServiceError(int errCode, String errMsg) {
        Log.e("LoginController", "service error : "+errMsg+" , "+errCode);
        AccountCache.getInstance().setAccountInfo(null);
        // The service's code goes through LoginResultCode.fixCode before it reaches the listener;
        // the message is passed on unchanged.
        listener.onLoginResult(LoginResultCode.fixCode(errCode), null, errMsg);
    }

    @Override
    protected final void onServiceException() {
        Log.e("LoginController", "service exception");
        AccountCache.getInstance().setAccountInfo(null);
        listener.onLoginResult(LoginResultCode.LOGIN_ERROR_SERVICE_NOT_AVAILABLE, null, "游戏服务发生异常");
    }

    @Override
    protected final void doRequest(IAccountAuthService service, IAccountAuthResponse response) throws RemoteException {
        // Holds the same fields as buildRequestBundle, except that it has no transaction_type and
        // gets addCommonParams before requestLogin sends it.
        Bundle request = new Bundle();
        if (requestType == 5) {
            request.putBoolean("is_pay_game", true);
        }
        String packageName = activity.getPackageName();
        request.putString("packageName", packageName);
        request.putString("appid", appInfo.getAppId());
        request.putString("appkey", appInfo.getAppKey());
        // vc and vn describe the calling app's own package, and both are sent as strings.
        request.putString("vc", String.valueOf(PackageUtils.getVersionCode(packageName, activity)));
        request.putString("vn", String.valueOf(PackageUtils.getVersionName(packageName, activity)));
        request.putString("update_path", FrameworkHelper.installPath);
        request.putInt("login_request_type", requestType);
        addCommonParams(request);
        service.requestLogin(request, response);
    }

    @Override
    protected final Bundle buildRequestBundle() {

        Bundle request = new Bundle();
        // transaction_type marks the bundle as a login for AccountAuthHelper. Keep the remaining
        // keys in step with doRequest.
        request.putInt("transaction_type", AccountAuthHelper.TRANSACTION_LOGIN);
        if (requestType == 5) {
            request.putBoolean("is_pay_game", true);
        }
        String packageName = activity.getPackageName();
        request.putString("packageName", packageName);
        request.putString("appid", appInfo.getAppId());
        request.putString("appkey", appInfo.getAppKey());
        request.putString("vc", String.valueOf(PackageUtils.getVersionCode(packageName, activity)));
        request.putString("vn", String.valueOf(PackageUtils.getVersionName(packageName, activity)));
        request.putString("update_path", FrameworkHelper.installPath);
        request.putInt("login_request_type", requestType);
        return request;
    }
}
