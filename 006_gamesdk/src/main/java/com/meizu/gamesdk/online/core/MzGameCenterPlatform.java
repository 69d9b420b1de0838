package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.http.AuthInfoClient;
import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.online.common.exception.ParamsException;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.proxy.v2.GameCenterPlatformProxyV2;
import com.meizu.gamesdk.utils.ThreadUtils;

/**
 * Static entry points for the game. Most calls forward to sGameCenterPlatform, which init creates.
 */
public class MzGameCenterPlatform {

    /**
     * Null until init; the entry points that check it do nothing before then.
     */
    protected static IGameCenterPlatform sGameCenterPlatform = null;

    public static final void init(Context context, String appID, String appkey) {
        Log.i("MzGameSDK", "call initInterface");
        // A repeated init keeps the same proxy and only runs its init again.
        if (null == sGameCenterPlatform) {
            sGameCenterPlatform = new GameCenterPlatformProxyV2();
        }
        sGameCenterPlatform.init(context, appID, appkey);
    }

    public static final void login(final Activity activity, final MzLoginListener listener) {
        Log.i("MzGameSDK", "call loginInterface");
        // Login must be called from the main thread. From any other thread, a toast is shown and
        // the listener gets code 4, both posted to the main thread, and no login starts.
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "请在主线程调用登录", Toast.LENGTH_SHORT).show();
                    listener.onLoginResult(4, null, "请在主线程调用登录");
                }
            });
        } else {
            if (null != sGameCenterPlatform) {
                sGameCenterPlatform.login(activity, listener);
            }
        }
    }

    public static final void payOnline(Activity activity, Bundle paramsBundle, MzPayListener payListener) {
        Log.i("MzGameSDK", "call payInterface");
        if (null != sGameCenterPlatform) {
            sGameCenterPlatform.payOnline(activity, paramsBundle, payListener);
        }
    }


    public static final void logout(Context context, MzLoginListener logoutListener) {
        Log.i("MzGameSDK", "call logoutInterface");
        if (null != sGameCenterPlatform) {
            sGameCenterPlatform.logout(context, logoutListener);
        }
    }

    public static final void exitSDK(Activity activity, MzExitListener exitListener) {
        Log.i("MzGameSDK", "call exitSDKInterface");
        if (null != sGameCenterPlatform) {
            sGameCenterPlatform.exitSDK(activity, exitListener);
        }
    }

    /**
     * Same request as getMzAuthInfo, but it reports only the age and passes 0 where getMzAuthInfo
     * passes 1.
     */
    @Deprecated
    public static final void getMzAuthenticationInfo(Activity activity, String appid, MzAccountInfo userAccountInfo, final MzGetAuthInfoListener listener) {
        Log.i("MzGameSDK", "call getMzAuthenticationInfoInterface");
        // A null account fails at once with code 3 and sends no request. The listener is called
        // directly here, so it must be non-null.
        if (userAccountInfo == null) {
            Log.e("MzGameSDK", "MzGameCenterPlatform: getMzAuthenticationInfo accountInfo Null");
            listener.fail(3, "accountInfo can't be null");
            return;
        }
        AuthInfoClient.getAuthInfo(appid, userAccountInfo, new MzAuthInfoListener() {

            @Override
            public void onSuccess(int status, MzAuthInfo authInfo) {
                if (listener != null) {
                    listener.success(status, authInfo.getAge());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (listener != null) {
                    listener.fail(code, msg);
                }
            }
        }, 0);
    }

    /**
     * The listener goes straight to AuthInfoClient and receives the full MzAuthInfo.
     */
    public static final void getMzAuthInfo(Activity activity, String appid, MzAccountInfo userAccountInfo, MzAuthInfoListener listener) {
        Log.i("MzGameSDK", "call getMzAuthenticationInfoInterface");

        if (userAccountInfo == null) {
            Log.e("MzGameSDK", "MzGameCenterPlatform: getMzAuthenticationInfo accountInfo Null");
            listener.onFailed(3, "accountInfo can't be null");
            return;
        }
        AuthInfoClient.getAuthInfo(appid, userAccountInfo, listener, 1);
    }

    public final static void authenticateID(Activity activity, final MzAuthenticateListener authenticateListener) {
        Log.i("MzGameSDK", "call authenticateIDInterface");
        if (null != sGameCenterPlatform) {
            sGameCenterPlatform.authenticateID(activity, authenticateListener);
        }
    }

    /**
     * @param gameRoleInfoParams role info bundle; must contain roleId and roleName
     * @throws ParamsException if the bundle is null or roleId/roleName is empty
     */
    public static final void submitRoleInfo(Activity activity, Bundle gameRoleInfoParams) throws ParamsException {
        Log.i("MzGameSDK", "call submitRoleInfo");

        // These checks run even before init, so bad params throw whether or not a platform exists.
        if (gameRoleInfoParams == null) {
            throw new ParamsException("gameRoleInfo can't be null");
        }
        String roleID = gameRoleInfoParams.getString("roleId");
        String roleName = gameRoleInfoParams.getString("roleName");
        if (TextUtils.isEmpty(roleID)) {
            throw new ParamsException("roleId can't be null or empty string! Please setRoleId before submitRoleInfo.");
        }
        if (TextUtils.isEmpty(roleName)) {
            throw new ParamsException("roleName can't be null or empty string! Please setRoleName before submitRoleInfo.");
        }
        if (null != sGameCenterPlatform) {
            sGameCenterPlatform.submitRoleInfo(activity, gameRoleInfoParams);
        }

    }

    /**
     * There is no null check here, so this must only be called after init.
     */
    public final static void setMzAuthenticateListener(Activity activity, MzAuthenticateListener listener){
        sGameCenterPlatform.setMzAuthenticateListener(activity, listener);
    }
}
