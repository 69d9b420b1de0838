package com.meizu.gamesdk.online.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;

/**
 * GameCenterPlatform
 */
public interface IGameCenterPlatform {

	/**
	 * 初始化
	 *
	 * @param context
	 *            上下文
	 * @param appId
	 *            appId
	 * @param appKey
	 *            appKey
	 */
	void init(Context context, String appId, String appKey);

	/**
	 * 登陆
	 *
	 * @param activity
	 *            activity
	 * @param listener
	 *            登陆监听
	 */
	void login(final Activity activity, MzLoginListener listener);

	/**
	 * 支付
	 *
	 * @param context
	 * @param params
	 *            支付参数
	 * @param listener
	 *            支付结果监听
	 */
	void payOnline(Activity context, Bundle params, MzPayListener listener);

	/**
	 * 登出
	 *
	 * @param context
	 *            上下文
	 */
	@Deprecated
	void logout(Context context);

	/**
	 * 登出
	 *
	 * @param context
	 *            上下文
	 * @param listener
	 *            登出监听
	 */
	void logout(Context context, MzLoginListener listener);

	/**
	 * Ends the SDK through the game service; the result goes to the listener, which must not be
	 * null.
	 */
	void exitSDK(Activity context, MzExitListener listener);

	/**
	 * 实名认证
	 *
	 * @param context
	 *            上下文
	 * @param listener
	 *            实名认证监听
	 */
	void authenticateID(Activity context, MzAuthenticateListener listener);

}
