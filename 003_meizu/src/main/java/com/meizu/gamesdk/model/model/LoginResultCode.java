package com.meizu.gamesdk.model.model;

public class LoginResultCode {

    // ---------------------- 登录成功 ----------------------
    public static final int LOGIN_SUCCESS = 0;
    /**
     * Logout reuses the negative range so it never collides with error codes.
     */
    public static final int LOGIN_LOGOUT = -1;
    //------------------------- 强制更新相关 -----------------------
    /**
     * 键值：{@value}
     * 详细见：{@link #LOGIN_FORCE_UPDATE} = 99
     */
    public static final String KEY_FORCE_UPDATE = "key_forced_update";

    /**
     * 强制升级，用户必须升级到指定版本才能开启游戏
     */
    public static final int LOGIN_FORCE_UPDATE = 99;


    // ---------------------- 登录错误 ----------------------
    /**
     * 网络错误
     */
    public static final int LOGIN_ERROR_NETWORK_ERROR = 1;
    /**
     * 用户取消
     */
    public static final int LOGIN_ERROR_CANCEL = 2;
    /**
     * 服务返回错误
     */
    public static final int LOGIN_ERROR_BAD_REQUEST = 3;

    /**
     * 认证错误
     */
    public static final int LOGIN_ERROR_AUTH_ERROR = 4;

    /**
     * 游戏信息校验错误
     */
    public static final int LOGIN_ERROR_GAME_VERIFY_ERROR = 5;

    /**
     * 服务不可用
     */
    public static final int LOGIN_ERROR_SERVICE_NOT_AVAILABLE = 100;

    /**
     * 未知错误
     */
    public static final int LOGIN_ERROR_EXCEPTION = 101;

    /**
     * Keeps codes 1 to 5 and maps everything else, including 0, negatives, 99 and 100, to 101.
     * Example: 3 stays 3, 100 becomes 101.
     */
    public static int fixCode(int errorCode) {
        return errorCode > 0 && errorCode <= LOGIN_ERROR_GAME_VERIFY_ERROR ? errorCode : LOGIN_ERROR_EXCEPTION;
    }

}
