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
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthenticationCode;
import com.meizu.gamesdk.online.common.exception.ParamsException;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.SdkHelper;
import com.meizu.gamesdk.online.platform.proxy.v2.GameCenterPlatformProxyV2;
import com.meizu.gamesdk.online.platform.proxy.v3.GameCenterPlatformProxyV3;
import com.meizu.gamesdk.platform.SDKInitListener;
import com.meizu.gamesdk.utils.ActivityStackRecorder;
import com.meizu.gamesdk.utils.AuthenticationUtil;
import com.meizu.gamesdk.utils.ThreadUtils;

/**
 * 游戏中心接口：初始化、用户登录、用户支付与退出登录。
 * <p>
 *     插件可用时使用 GameCenterPlatformProxyV3，否则（或创建失败时）使用 GameCenterPlatformProxyV2。<br/>
 *     所有调用都在 SdkHelper 就绪后执行。
 * </p>
 * Static entry points for the game. Most calls forward to sGameCenterPlatform, which init creates.
 * Static entry point; every call except init and getMzAuthenticationInfo waits for the SDK to be
 * ready and silently does nothing if no platform was created.
 * Static facade whose calls all go through SdkHelper's work queue; until that queue is released
 * they are posted instead of run at once.
 * getMzAuthenticationInfo and getMzAuthInfo bypass both SdkHelper and the platform proxy.
 */
public class MzGameCenterPlatform {

    /**
     * Null until init; the entry points that check it do nothing before then.
     * Assigned only by the init job, so it stays null until that job has run.
     * Shared by all static calls; set once on the first ready init and kept across later init
     * calls.
     * Stays null until init's task completes. A call whose task runs while it is null is skipped,
     * and its listener never hears back.
     * Not private: MzPayGameCenterPlatform uses it too.
     */
    protected static IGameCenterPlatform sGameCenterPlatform = null;

    /***
     * 初始化游戏SDK
     * The activity recorder is registered first and unregistered again whenever V2 is chosen.
     *
     * @param context
     * @param appId 应用程序的APPID
     * @param appKey 应用程序的APPKEY
     */
    public static final void init(final Context context, final String appId, final String appKey) {
        Log.i("MzGameSDK", "call initInterface");
        // Registered at once on the calling thread, not deferred through the work queue.
        // Registered before the choice is made; the V2 paths below unregister again, so only V3
        // keeps the stack recording.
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

                        if (SdkHelper.getInstance(context).isPluginInstalled()) {
                            // A second init does not replace an existing platform, but init(context,
                            // appId, appKey) is still called again with the new values.
                            if (sGameCenterPlatform == null) {
                                try {
                                    sGameCenterPlatform = new GameCenterPlatformProxyV3(context);
                                } catch (Exception e) {
                                    // On failure only the message is logged, not the stack trace, and V2
                                    // is used instead.
                                    Log.e("MzGameSDK", "MzGameCenterPlatform:" + e.getMessage());
                                    // 回退到V2时不再记录Activity栈
                                    ActivityStackRecorder.getInstance().unregister(context);
                                    sGameCenterPlatform = new GameCenterPlatformProxyV2();
                                }
                            }
                        } else if (sGameCenterPlatform == null) {
                            // The null checks keep the first created platform across repeated init
                            // calls.
                            ActivityStackRecorder.getInstance().unregister(context);
                            sGameCenterPlatform = new GameCenterPlatformProxyV2();
                        }

                        // A repeated init keeps the same proxy and only runs its init again.
                        // Platform init runs on the main thread regardless of which thread
                        // reported success.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (sGameCenterPlatform != null) {
                                    sGameCenterPlatform.init(context, appId, appKey);
                                }
                            }
                        });
                    }
                });

            }

        });
    }

    /***
     * 用户登录
     * 请在主线程调用
     *
     * @param activity 当前Activity
     * @param listener 登录回调
     */
    public static final void login(final Activity activity, final MzLoginListener listener) {
        Log.i("MzGameSDK", "call loginInterface");
        // Login must be called on the main thread. Otherwise it fails at once without dispatching.
        // Login must be called from the main thread. From any other thread, a toast is shown and
        // the listener gets code 4, both posted to the main thread, and no login starts.
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            // The toast is posted to the main thread because a Toast cannot be made on a thread
            // without a looper.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "请在主线程调用登录", Toast.LENGTH_SHORT).show();
                    listener.onLoginResult(LoginResultCode.LOGIN_ERROR_AUTH_ERROR, null, "请在主线程调用登录");
                }
            });
            return;
        }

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

    /**
     * 用户支付
     *
     * @param activity 当前Activity
     * @param payInfo 支付参数
     * @param listener 支付回调
     */
    public static final void payOnline(final Activity activity, final Bundle payInfo, final MzPayListener listener) {
        Log.i("MzGameSDK", "call payInterface");
        SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
            @Override
            public final void run() {
                // Skipped silently while init has not run; the pay listener then never hears back.
                if (sGameCenterPlatform != null) {
                    sGameCenterPlatform.payOnline(activity, payInfo, listener);
                }
            }
        });
    }

    /**
     * 退出登录
     * Replaced by the overload taking a listener.
     * Prefer logout(Context, MzLoginListener), which also takes a listener.
     *
     * @param context
     */
    @Deprecated
    public static final void logout(final Context context) {
        Log.i("MzGameSDK", "call logoutInterface");
        SdkHelper.getInstance(context).runWhenReady(new Runnable() {
            @Override
            public final void run() {
                // Logout before init does nothing instead of throwing.
                if (sGameCenterPlatform != null)
                    sGameCenterPlatform.logout(context);
            }
        });
    }

    public static final void logout(final Context context, final MzLoginListener listener) {
        Log.i("MzGameSDK", "call logoutInterface");
        SdkHelper.getInstance(context).runWhenReady(new Runnable() {
            @Override
            public final void run() {
                // If init has not run, the call is skipped silently and the listener is never
                // invoked.
                if (sGameCenterPlatform != null) {
                    sGameCenterPlatform.logout(context, listener);
                }
            }
        });
    }

    public static final void exitSDK(final Activity activity, final MzExitListener listener) {
        Log.i("MzGameSDK", "call exitSDKInterface");
        SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
            @Override
            public final void run() {
                // Skipped silently while init has not run, so the exit listener may never be
                // called.
                if (sGameCenterPlatform != null) {
                    sGameCenterPlatform.exitSDK(activity, listener);
                }
            }
        });
    }

    /**
     * 获取用户实名认证信息（已实名认证/未实名认证）
     * Same query as getMzAuthInfo, but it reports only the status and the age.
     * @param appId 游戏AppId
     * @param accountInfo 用户AccountInfo
     * @param listener 结果回调
     */
    @Deprecated
    public static final void getMzAuthenticationInfo(Activity activity, String appId, MzAccountInfo accountInfo, final MzGetAuthInfoListener listener) {
        Log.i("MzGameSDK", "call getMzAuthenticationInfoInterface");
        // Checked here, synchronously on the caller's thread, because this call bypasses the
        // dispatcher and the platform proxy.
        // A null account fails at once with code 3 and sends no request. The listener is called
        // directly here, so it must be non-null.
        // 3 has the same value as LoginResultCode.LOGIN_ERROR_BAD_REQUEST.
        if (accountInfo == null) {
            Log.e("MzGameSDK", "MzGameCenterPlatform: getMzAuthenticationInfo accountInfo Null");
            listener.fail(MzAuthenticationCode.AUTHENTICATION_ERROR_OTHER, "accountInfo can't be null");
            return;
        }

        // This does not depend on sGameCenterPlatform.
        AuthenticationUtil.verifyAuthentication(appId, accountInfo, listener);
    }

    /**
     * The listener goes straight to AuthInfoClient and receives the full MzAuthInfo.
     */
    public static final void getMzAuthInfo(Activity activity, String appid, MzAccountInfo userAccountInfo, MzAuthInfoListener listener) {
        Log.i("MzGameSDK", "call getMzAuthenticationInfoInterface");

        if (userAccountInfo == null) {
            Log.e("MzGameSDK", "MzGameCenterPlatform: getMzAuthenticationInfo accountInfo Null");
            listener.onFailed(MzAuthenticationCode.AUTHENTICATION_ERROR_OTHER, "accountInfo can't be null");
            return;
        }
        AuthInfoClient.getAuthInfo(appid, userAccountInfo, listener, 1);
    }

    // 唤起实名认证
    public static final void authenticateID(final Activity activity, final MzAuthenticateListener listener) {
        Log.i("MzGameSDK", "call authenticateIDInterface");
        SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
            @Override
            public final void run() {
                if (null != sGameCenterPlatform) {
                    sGameCenterPlatform.authenticateID(activity, listener);
                }
            }
        });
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
        SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
            @Override
            public final void run() {
                if (null != sGameCenterPlatform) {
                    sGameCenterPlatform.submitRoleInfo(activity, gameRoleInfoParams);
                }
            }
        });

    }

    public final static void setMzAuthenticateListener(Activity activity, MzAuthenticateListener listener){
        SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
            @Override
            public final void run() {
                if (null != sGameCenterPlatform) {
                    sGameCenterPlatform.setMzAuthenticateListener(activity, listener);
                }
            }
        });
    }
}
