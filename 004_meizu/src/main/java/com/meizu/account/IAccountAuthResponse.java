package com.meizu.account;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Callback that a service uses to report the outcome of one request: a result bundle, an error
 * code with message, or an Intent bundle for the caller to start.
 */
public interface IAccountAuthResponse extends IInterface {
    
    /**
     * Used to pass results from request back to the caller.
     *
     * @param bundle Result information.
     */
    public void onResult(Bundle bundle);

    /**
     * 请求时遇到错误
     *
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    public void onError(int errorCode, String errorMessage);

    /**
     * Passes an Intent for the caller to start.
     *
     * @param intent the Intent to start.
     */
    public void onStartIntent(Bundle intent);
    
}
