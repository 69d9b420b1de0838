package com.meizu.gamesdk.model.model;

/**
 * 登陆返回的状态码
 */
public class LoginResultCode {
    /** 登陆成功 */
    public static final int LOGIN_SUCCESS = 0;
    /** 网络出错 */
    public static final int LOGIN_ERROR_NETWORK_ERROR = 1;
    /** 主动取消 */
    public static final int LOGIN_ERROR_CANCEL = 2;
    /** 参数错误 */
    public static final int LOGIN_ERROR_BAD_REQUEST = 3;
    /** 鉴权失败 */
    public static final int LOGIN_ERROR_AUTH_ERROR = 4;
    /** 游戏验证失败 */
    public static final int LOGIN_ERROR_GAME_VERIFY_ERROR = 5;
    /** 服务不可用 */
    public static final int LOGIN_ERROR_SERVICE_NOT_AVAILABLE = 100;
    /** 异常 */
    public static final int LOGIN_ERROR_EXCEPTION = 101;
    /** 账号注销 */
    public static final int LOGIN_LOGOUT = -1;
    
    /** 1 到 5 之间的码原样返回，其余一律视为异常 */
    public static int fixCode(int code) {
        // Only codes 1 through 5 pass through unchanged. Success (0), logout (-1), 100 and 101 all
        // come back as 101, so callers never see the success code from this method.
        return code > 0 && code <= LOGIN_ERROR_GAME_VERIFY_ERROR ? code : LOGIN_ERROR_EXCEPTION;
    }
}
