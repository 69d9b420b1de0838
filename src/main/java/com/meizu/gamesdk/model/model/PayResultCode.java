package com.meizu.gamesdk.model.model;

/**
 * Result codes for pay, in the same pattern as LoginResultCode: the service error codes 1 to 5
 * reach the pay listener as they are.
 */
public class PayResultCode {

    public static final int PAY_SUCCESS = 0;
    // 校验失败, the highest service error code passed through
    public static final int PAY_ERROR_GAME_VERIFY_ERROR = 5;
    //未知错误
    public static final int PAY_ERROR_EXCEPTION = 101;

    /**
     * Only codes 1 to 5 pass through. Everything else, including success, becomes 101.
     */
    public static int fixCode(int code) {
        return code > PAY_SUCCESS && code <= PAY_ERROR_GAME_VERIFY_ERROR ? code : PAY_ERROR_EXCEPTION;
    }
}
