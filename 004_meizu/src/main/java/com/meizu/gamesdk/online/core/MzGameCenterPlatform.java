package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.SdkHelper;
import com.meizu.gamesdk.online.platform.proxy.v2.GameCenterPlatformProxyV2;
import com.meizu.gamesdk.online.platform.proxy.v3.GameCenterPlatformProxyV3;
import com.meizu.gamesdk.utils.ActivityStackRecorder;

/**
 * 游戏中心接口：初始化、用户登录、用户支付与退出登录。
 * <p>
 *     插件可用时使用 GameCenterPlatformProxyV3，否则（或创建失败时）使用 GameCenterPlatformProxyV2。<br/>
 *     所有调用都在 SdkHelper 就绪后执行。
 * </p>
 */
public class MzGameCenterPlatform {
    /**
     * Shared by all static calls; set once on the first ready init and kept across later init
     * calls.
     */
    static IGameCenterPlatform sGameCenterPlatform;

    /***
     * 初始化游戏SDK
     *
     * @param context
     * @param appId 应用程序的APPID
     * @param appKey 应用程序的APPKEY
     */
    public static final void init(final Context context, final String appId, final String appKey) {
        // Registered before the choice is made; the V2 paths below unregister again, so only V3
        // keeps the stack recording.
        ActivityStackRecorder.getInstance().register(context);
        SdkHelper.getInstance(context).runWhenReady(new Runnable() {
            @Override
            public final void run() {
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
                } else {
                    if (sGameCenterPlatform == null) {
                        ActivityStackRecorder.getInstance().unregister(context);
                        
                        sGameCenterPlatform = new GameCenterPlatformProxyV2();
                    }
                }
                sGameCenterPlatform.init(context, appId, appKey);
            }
        });
    }


    /***
     * 用户登录
     *
     * @param activity 当前Activity
     * @param listener 登录回调
     */
    public static final void login(final Activity activity, final MzLoginListener listener) {
        SdkHelper.getInstance(activity).runWhenReady(new Runnable() {

            @Override
            public final void run() {
                // Has no null check, unlike logout: calling login before init has created
                // sGameCenterPlatform throws NullPointerException.
                sGameCenterPlatform.login(activity, listener);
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
        SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
            @Override
            public final void run() {
                // Like login, this relies on init having set sGameCenterPlatform first.
                sGameCenterPlatform.payOnline(activity, payInfo, listener);
            }
        });
    }

    /**
     * 退出登录
     *
     * @param context
     */
    public static final void logout(final Context context) {
        SdkHelper.getInstance(context).runWhenReady(new Runnable() {
            @Override
            public final void run() {
                // Logout before init does nothing instead of throwing.
                if (sGameCenterPlatform != null)
                    sGameCenterPlatform.logout(context);
            }
        });
    }
}
