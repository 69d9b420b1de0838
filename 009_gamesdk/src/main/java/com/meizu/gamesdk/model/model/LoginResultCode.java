package com.meizu.gamesdk.model.model;

import android.support.annotation.Keep;

/**
 * Keeps the class and its constants through code shrinking.
 */
@Keep
public class LoginResultCode {

    public static final int LOGIN_SUCCESS = 0;
    //网络错误
    public static final int LOGIN_ERROR_NETWORK_ERROR = 1;
    //登录取消
    public static final int LOGIN_ERROR_CANCEL = 2;
    //请求参数错误
    public static final int LOGIN_ERROR_BAD_REQUEST = 3;
    //登录失败
    public static final int LOGIN_ERROR_AUTH_ERROR = 4;
    // 校验失败
    public static final int LOGIN_ERROR_GAME_VERIFY_ERROR = 5;
    //登出
    public static final int LOGIN_LOGOUT = -1;
    //服务不可用
    public static final int LOGIN_ERROR_SERVICE_NOT_AVAILABLE = 100;
    //未知错误
    public static final int LOGIN_ERROR_EXCEPTION = 101;

    // 游戏中心更新码
    public static final int LOGIN_FORCE_UPDATE = 99;
    public static final String KEY_FORCE_UPDATE = "key_forced_update";


    /**
     * Only codes 1 to 5 pass through. Everything else, including success and logout, becomes 101.
     * For example, fixCode(3) = 3, fixCode(0) = 101 and fixCode(99) = 101.
     */
    public static int fixCode(int code) {
        return code <= LOGIN_SUCCESS || code > LOGIN_ERROR_GAME_VERIFY_ERROR ? LOGIN_ERROR_EXCEPTION : code;
    }
}
