package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.http.AuthInfoClient;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.common.exception.ParamsException;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.proxy.v2.GameCenterPlatformProxyV2;
import com.meizu.gamesdk.utils.ThreadUtils;

public class MzGameCenterPlatform {
	protected static IGameCenterPlatform sGameCenterPlatform;

	public static final void init(Context context, String appId, String appKey) {
		Log.i("MzGameSDK", "call initInterface");
		if (sGameCenterPlatform == null) {
			sGameCenterPlatform = new GameCenterPlatformProxyV2();
		}
		sGameCenterPlatform.init(context, appId, appKey);
	}

    /** 请在主线程调用 */
	public static final void login(final Activity activity, final MzLoginListener listener) {
		Log.i("MzGameSDK", "call loginInterface");
		if(Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
			ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(activity, "请在主线程调用登录", Toast.LENGTH_SHORT).show();
                    listener.onLoginResult(4, null, "请在主线程调用登录");
                }
            });
			return;
		}
		if (sGameCenterPlatform != null) {
			sGameCenterPlatform.login(activity, listener);
		}
	}

	public static final void payOnline(Activity activity, Bundle payInfo, MzPayListener listener) {
		Log.i("MzGameSDK", "call payInterface");
		if (sGameCenterPlatform != null) {
			sGameCenterPlatform.payOnline(activity, payInfo, listener);
		}
	}

	public static final void logout(Context context, MzLoginListener listener) {
		Log.i("MzGameSDK", "call logoutInterface");
		if (sGameCenterPlatform != null) {
			sGameCenterPlatform.logout(context, listener);
		}
	}

	public static final void exitSDK(Activity activity, final MzExitListener listener) {
		Log.i("MzGameSDK", "call exitSDKInterface");
		if (sGameCenterPlatform != null) {
			sGameCenterPlatform.exitSDK(activity, listener);
		}
	}

	public static final void getMzAuthenticationInfo(Activity activity, String goodUrl, MzAccountInfo accountInfo, MzGetAuthInfoListener listener){
		Log.i("MzGameSDK", "call getMzAuthenticationInfoInterface");
		if(accountInfo == null){
			Log.e("MzGameSDK", "MzGameCenterPlatform: getMzAuthenticationInfo accountInfo Null");
			listener.fail(3, "accountInfo can't be null");
			return;
		}
		AuthInfoClient.getAuthInfo(goodUrl, accountInfo, listener);
	}

	public static final void authenticateID(final Activity activity, MzAuthenticateListener listener) {
		Log.i("MzGameSDK", "call authenticateIDInterface");
		if (sGameCenterPlatform != null) {
			sGameCenterPlatform.authenticateID(activity, listener);
		}
	}

	public static final void submitRoleInfo(final Activity activity, final Bundle gameRoleInfo) throws ParamsException {
		Log.i("MzGameSDK", "call submitRoleInfo");
		if (gameRoleInfo == null) {
			throw new ParamsException("gameRoleInfo can't be null");
		}
		if(TextUtils.isEmpty(gameRoleInfo.getString("roleId"))) {
            throw new ParamsException("roleId can't be null or empty string! Please setRoleId before submitRoleInfo.");
        }
		if(TextUtils.isEmpty(gameRoleInfo.getString("roleName"))) {
            throw new ParamsException("roleName can't be null or empty string! Please setRoleName before submitRoleInfo.");
        }

		if (sGameCenterPlatform != null) {
			sGameCenterPlatform.submitRoleInfo(activity, gameRoleInfo);
		}
	}
}
