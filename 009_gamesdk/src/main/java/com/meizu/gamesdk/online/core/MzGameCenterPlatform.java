package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.PlatformDispatcher;
import com.meizu.gamesdk.online.platform.proxy.v2.GameCenterPlatformProxyV2;
import com.meizu.gamesdk.platform.PlatformTask;
import com.meizu.gamesdk.utils.ActivityStackRecorder;
import com.meizu.gamesdk.utils.FileDownloader;
import com.meizu.gamesdk.utils.ThreadUtils;

/**
 * Static entry point. Every call except getMzAuthenticationInfo goes through PlatformDispatcher to
 * the single proxy held in sGameCenterPlatform.
 */
public class MzGameCenterPlatform {
    /**
     * Stays null until init's task completes. A call whose task runs while it is null is skipped,
     * and its listener never hears back.
     */
    static IGameCenterPlatform sGameCenterPlatform;

    public static final void init(final Context context, final String appId, final String appKey) {
        Log.i("MzGameSDK", "call initInterface");
        ActivityStackRecorder.getInstance().register(context);
        PlatformDispatcher.getInstance(context);
        PlatformDispatcher.runNow(new Runnable() {
            @Override
            public void run() {
                PlatformDispatcher.getInstance(context).execute(new PlatformTask() {
                    @Override
                    public void onDone() {
                        // The proxy is created only once. Later init calls reuse it but still run
                        // its init again with the new appId and appKey.
                        if (sGameCenterPlatform == null) {
                            ActivityStackRecorder.getInstance().unregister(context);
                            sGameCenterPlatform = new GameCenterPlatformProxyV2();
                        }
                        // Proxy init always runs on the main thread, after the dispatcher task is
                        // done.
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

    public static final void login(final Activity activity, final MzLoginListener listener) {
        Log.i("MzGameSDK", "call loginInterface");
        // Login must be called on the main thread. Otherwise it fails at once without dispatching.
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            // The toast is posted to the main thread because a Toast cannot be made on a thread
            // without a looper.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "\u8bf7\u5728\u4e3b\u7ebf\u7a0b\u8c03\u7528\u767b\u5f55", Toast.LENGTH_SHORT).show();
                }
            });

            // The listener is called on the caller's thread with code 4 (LOGIN_ERROR_AUTH_ERROR)
            // and no account.
            listener.onLoginResult(LoginResultCode.LOGIN_ERROR_AUTH_ERROR, null, "\u8bf7\u5728\u4e3b\u7ebf\u7a0b\u8c03\u7528\u767b\u5f55");
            return;
        }

        PlatformDispatcher.getInstance(activity).dispatch(new Runnable() {

            @Override
            public void run() {
                if (null != sGameCenterPlatform) {
                    sGameCenterPlatform.login(activity, listener);
                }
            }
        });
    }

    public static final void payOnline(final Activity activity, final Bundle payInfo, final MzPayListener listener) {
        Log.i("MzGameSDK", "call payInterface");
        PlatformDispatcher.getInstance(activity).dispatch(new Runnable() {

            @Override
            public void run() {
                if (null != sGameCenterPlatform) {
                    sGameCenterPlatform.payOnline(activity, payInfo, listener);
                }
            }
        });
    }

    /**
     * Prefer logout(Context, MzLoginListener), which also takes a listener.
     */
    @Deprecated
    public static final void logout(final Context context) {
        Log.i("MzGameSDK", "call logoutInterface");
        PlatformDispatcher.getInstance(context).dispatch(new Runnable() {

            @Override
            public void run() {
                if (null != sGameCenterPlatform) {
                    sGameCenterPlatform.logout(context);
                }
            }
        });
    }

    public static final void logout(final Context context, final MzLoginListener listener) {
        Log.i("MzGameSDK", "call logoutInterface");
        PlatformDispatcher.getInstance(context).dispatch(new Runnable() {

            @Override
            public void run() {
                if (null != sGameCenterPlatform) {
                    sGameCenterPlatform.logout(context, listener);
                }
            }
        });
    }

    public static final void exitSDK(final Activity activity, final MzExitListener listener) {
        Log.i("MzGameSDK", "call exitSDKInterface");
        PlatformDispatcher.getInstance(activity).dispatch(new Runnable() {

            @Override
            public void run() {
                if (null != sGameCenterPlatform) {
                    sGameCenterPlatform.exitSDK(activity, listener);
                }
            }
        });
    }

    public static final void getMzAuthenticationInfo(Activity activity, String appId, MzAccountInfo accountInfo, final MzGetAuthInfoListener listener) {
        Log.i("MzGameSDK", "call getMzAuthenticationInfoInterface");
        // Checked here, synchronously on the caller's thread, because this call bypasses the
        // dispatcher and the platform proxy.
        if (accountInfo == null) {
            Log.e("MzGameSDK", "MzGameCenterPlatform: getMzAuthenticationInfo accountInfo Null");
            // 3 has the same value as LoginResultCode.LOGIN_ERROR_BAD_REQUEST.
            listener.fail(3, "accountInfo can't be null");
            return;
        }

        // This does not depend on sGameCenterPlatform.
        FileDownloader.submitCertification(appId, accountInfo, listener);
    }

    public static final void authenticateID(final Activity activity, final MzAuthenticateListener listener) {
       Log.i("MzGameSDK", "call authenticateIDInterface");
        PlatformDispatcher.getInstance(activity).dispatch(new Runnable() {

            @Override
            public void run() {
                if (null != sGameCenterPlatform) {
                    sGameCenterPlatform.authenticateID(activity, listener);
                }
            }
        });
    }
}
