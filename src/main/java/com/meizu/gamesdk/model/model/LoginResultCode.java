package com.meizu.gamesdk.model.model;

import android.support.annotation.Keep;

/**
 * 登陆返回的状态码
 * Keeps the class and its constants through code shrinking.
 */
@Keep
public class LoginResultCode {

    // ---------------------- 登录成功 ----------------------
    /** 登陆成功 */
    public static final int LOGIN_SUCCESS = 0;
    /**
     * Logout reuses the negative range so it never collides with error codes.
     */
    //登出
    /** 账号注销 */
    public static final int LOGIN_LOGOUT = -1;
    //------------------------- 强制更新相关 -----------------------
    /**
     * 键值：{@value}
     * 详细见：{@link #LOGIN_FORCE_UPDATE} = 99
     */
    public static final String KEY_FORCE_UPDATE = "key_forced_update";

    // 游戏中心更新码
    /**
     * 强制升级，用户必须升级到指定版本才能开启游戏
     */
    public static final int LOGIN_FORCE_UPDATE = 99;


    // ---------------------- 登录错误 ----------------------
    /**
     * 网络错误
     */
    //网络错误
    /** 网络出错 */
    public static final int LOGIN_ERROR_NETWORK_ERROR = 1;
    /**
     * 用户取消
     */
    //登录取消
    /** 主动取消 */
    public static final int LOGIN_ERROR_CANCEL = 2;
    /**
     * 服务返回错误
     */
    //请求参数错误
    /** 参数错误 */
    public static final int LOGIN_ERROR_BAD_REQUEST = 3;

    /**
     * 认证错误
     */
    //登录失败
    /** 鉴权失败 */
    public static final int LOGIN_ERROR_AUTH_ERROR = 4;

    /**
     * 游戏信息校验错误
     */
    // 校验失败
    /** 游戏验证失败 */
    public static final int LOGIN_ERROR_GAME_VERIFY_ERROR = 5;

    /**
     * 服务不可用
     */
    //服务不可用
    /** 服务不可用 */
    public static final int LOGIN_ERROR_SERVICE_NOT_AVAILABLE = 100;

    /**
     * 未知错误
     */
    //未知错误
    /** 异常 */
    public static final int LOGIN_ERROR_EXCEPTION = 101;

    /**
     * Keeps codes 1 to 5 and maps everything else, including 0, negatives, 99 and 100, to 101.
     * Example: 3 stays 3, 100 becomes 101.
     * Only codes 1 to 5 pass through. Everything else, including success and logout, becomes 101.
     * For example, fixCode(3) = 3, fixCode(0) = 101 and fixCode(99) = 101.
     */
    /** 1 到 5 之间的码原样返回，其余一律视为异常 */
    public static int fixCode(int code) {
        // Only codes 1 through 5 pass through unchanged. Success (0), logout (-1), 100 and 101 all
        // come back as 101, so callers never see the success code from this method.
        return code > 0 && code <= LOGIN_ERROR_GAME_VERIFY_ERROR ? code : LOGIN_ERROR_EXCEPTION;
    }

}
