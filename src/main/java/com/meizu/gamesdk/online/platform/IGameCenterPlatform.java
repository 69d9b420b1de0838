package com.meizu.gamesdk.online.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;

/**
 * 游戏中心平台接口接口，包含登录、注销、退出、支付的接口
 *
 * GameCenterPlatform
 * Contract a game-center backend implements; callers go through this type so a different proxy
 * version can be swapped in.
 * Contract for each versioned proxy; MzGameCenterPlatform calls it from SdkHelper's work queue and
 * only after an instance exists.
 */
public interface IGameCenterPlatform {
    /**
     * 初始化游戏平台
     * 初始化
     *
     * @param context 请传入Application的Context
     * @param appId   开发者在游戏平台上注册的应用ID
     * @param appKey  appId对应的密钥
     */
    void init(Context context, String appId, String appKey);
    /**
     * 魅族游戏中心登录接口，请在主线程调用
     * 登陆
     *
     * @param activity 游戏的Activity
     * @param listener 结果回调
     */
    void login(Activity activity, MzLoginListener listener);
    /**
     * Meizu Pay框架登录接口， 请在主线程调用
     *
     * @param activity 游戏的Activity
     * @param listener 结果回调
     */ 
    void loginPayGame(Activity activity, MzLoginListener listener);

    /**
     * 在线支付 
     * 需传入Activity，而不是Context 
     * 支付
     *
     * @param activity 支付页面所在的activity 需传入
     * @param customData
     *            支付参数
     * @param listener 回调接口
     *            支付结果监听
     */
    void payOnline(Activity activity, Bundle customData, MzPayListener listener);

    /**
     * 登出
     *
     * @param context
     *            上下文
     */
    @Deprecated
    void logout(Context context);

    /**
     * 登出接口
     *
     * @param context     context
     * @param listener    登出回调
     *            登出监听
     */
    void logout(Context context, MzLoginListener listener);

    /**
     * 退出游戏接口 
     * 
     * Ends the SDK through the game service; the result goes to the listener, which must not be
     * null.
     *
     * @param activity 游戏Activity
     * @param listener 退出回调
     */
    void exitSDK(Activity activity, MzExitListener listener);

    /**
     *查询游戏防沉迷信息
     * 实名认证
     * 
     * @param activity 游戏Activity
     * @param listener 防沉迷回调
     *            实名认证监听
     */
    void authenticateID(Activity activity, MzAuthenticateListener listener);

    /**
     * 提交角色信息
     *
     * @param activity    activity
     * @param bundle      角色信息
     */
    void submitRoleInfo(Activity activity, Bundle bundle);

    /**
     * Sets the listener for the real-name authentication results that the game service reports
     * on its own.
     *
     * @param activity 游戏Activity
     * @param listener 实名认证监听
     */
    void setMzAuthenticateListener(Activity activity, MzAuthenticateListener listener);
}
