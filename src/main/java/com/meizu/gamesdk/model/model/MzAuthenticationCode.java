/*
 * Real-name authentication states: 0 and 1 are the ordinary not-authenticated and authenticated
 * results, while 2 and 3 report failures during the check.
 */
package com.meizu.gamesdk.model.model;

public class MzAuthenticationCode {

    /**
     * 未实名认证
     */
    public static final int NO_AUTHENTICATION = 0;

    /**
     * 已实名认证
     */
    public static final int ALREADY_AUTHENTICATED = 1;

    /**
     * 认证过程中网络问题
     */
    public static final int AUTHENTICATION_ERROR_NETWORK_ERROR = 2;

    /**
     * 其它错误
     */
    public static final int AUTHENTICATION_ERROR_OTHER = 3;
}
