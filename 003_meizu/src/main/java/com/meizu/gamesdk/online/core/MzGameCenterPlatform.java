package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthenticationCode;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.SdkHelper;
import com.meizu.gamesdk.online.platform.proxy.v2.GameCenterPlatformProxyV2;
import com.meizu.gamesdk.online.platform.proxy.v3.GameCenterPlatformProxyV3;
import com.meizu.gamesdk.platform.SDKInitListener;
import com.meizu.gamesdk.utils.ActivityStackRecorder;
import com.meizu.gamesdk.utils.AuthenticationUtil;
import com.meizu.gamesdk.utils.ThreadHelper;

/**
 * Static entry point; every call except init and getMzAuthenticationInfo waits for the SDK to be
 * ready and silently does nothing if no platform was created.
 */
public class MzGameCenterPlatform {
	private static IGameCenterPlatform sGameCenterPlatform;

	/**
	 * The activity recorder is registered first and unregistered again whenever V2 is chosen.
	 */
	public static final void init(final Context context, final String appid, final String appKey) {
		Log.i("MzGameSDK", "call initInterface");
		ActivityStackRecorder.getInstance().register(context);

		// Creates the helper instance before runInit is scheduled.
		SdkHelper.getInstance(context);

		SdkHelper.runInit(new Runnable() {
			@Override
			public final void run() {
				SdkHelper sdkHelper = SdkHelper.getInstance(context);
				// The platform is built in the init listener and then initialised on the main
				// thread.
				sdkHelper.addInitListener(new SDKInitListener() {
					@Override
					public void onSuccess() {

						if (SdkHelper.getInstance(context).isV3Supported()) {
							// The null checks keep the first created platform across repeated init
							// calls.
							if (sGameCenterPlatform == null) {
								try {
									sGameCenterPlatform = new GameCenterPlatformProxyV3(context);
								} catch (Exception e) {
									Log.e("MzGameSDK", "MzGameCenterPlatform:"+e.getMessage());
									ActivityStackRecorder.getInstance().unregister(context);
									sGameCenterPlatform = new GameCenterPlatformProxyV2();
								}
							}
						} else if (sGameCenterPlatform == null) {
							ActivityStackRecorder.getInstance().unregister(context);
							sGameCenterPlatform = new GameCenterPlatformProxyV2();
						}

						// Platform init runs on the main thread regardless of which thread
						// reported success.
						ThreadHelper.runOnMainThread(new Runnable() {
							@Override
							public void run() {
								if (sGameCenterPlatform != null) {
									sGameCenterPlatform.init(context, appid, appKey);
								}
							}
						});
					}
				});

			}

		});


	}

	public static final void login(final Activity activity, final MzLoginListener listener) {
		Log.i("MzGameSDK", "call loginInterface");

		SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
			@Override
			public final void run() {
				// Calls made before a platform exists are dropped without calling the listener
				// back.
				if (sGameCenterPlatform != null) {
					sGameCenterPlatform.login(activity, listener);
				}
			}
		});
	}

	public static final void payOnline(final Activity activity, final Bundle order, final MzPayListener callback) {
		Log.i("MzGameSDK", "call payInterface");

		SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
			@Override
			public final void run() {
				if (sGameCenterPlatform != null) {
					sGameCenterPlatform.payOnline(activity, order, callback);
				}
			}
		});
	}

	/**
	 * Replaced by the overload taking a listener.
	 */
	@Deprecated
	public static final void logout(final Context context) {
		Log.i("MzGameSDK", "call logoutInterface");

		SdkHelper.getInstance(context).runWhenReady(new Runnable() {
			@Override
			public final void run() {
				if (sGameCenterPlatform != null) {
					sGameCenterPlatform.logout(context);
				}
			}
		});
	}

	public static final void logout(final Context context, final MzLoginListener listener) {
		Log.i("MzGameSDK", "call logoutInterface");

		SdkHelper.getInstance(context).runWhenReady(new Runnable() {
			@Override
			public final void run() {
				if (sGameCenterPlatform != null) {
					sGameCenterPlatform.logout(context, listener);
				}
			}
		});
	}

	public static final void exitSDK(final Activity activity, final MzExitListener exitListener) {
		Log.i("MzGameSDK", "call exitSDKInterface");

		SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
			@Override
			public final void run() {
				if (sGameCenterPlatform != null) {
					sGameCenterPlatform.exitSDK(activity, exitListener);
				}
			}
		});
	}

	/**
	 * 获取用户实名认证信息（已实名认证/未实名认证）
	 * @param appId 游戏AppId
	 * @param accountInfo 用户AccountInfo
	 * @param listener 结果回调
	 */
    public static final void getMzAuthenticationInfo(Activity activity, String appId, MzAccountInfo accountInfo, MzGetAuthInfoListener listener) {
		Log.i("MzGameSDK", "call getMzAuthenticationInfoInterface");
		// A null account fails at once with AUTHENTICATION_ERROR_OTHER 3.
		if(accountInfo == null){
			Log.e("MzGameSDK", "MzGameCenterPlatform: getMzAuthenticationInfo accountInfo Null");
			listener.fail(MzAuthenticationCode.AUTHENTICATION_ERROR_OTHER, "accountInfo can't be null");
			return;
		}
        AuthenticationUtil.verifyAuthentication(appId, accountInfo, listener);
	}

	// 唤起实名认证
	public static final void authenticateID(final Activity activity, final MzAuthenticateListener listener) {
		Log.i("MzGameSDK", "call authenticateIDInterface");

		SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
			@Override
			public final void run() {
				if (sGameCenterPlatform != null) {
					sGameCenterPlatform.authenticateID(activity, listener);
				}
			}
		});
	}
}
