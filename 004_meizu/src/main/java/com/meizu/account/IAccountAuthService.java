package com.meizu.account;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Entry points for login and payment; each call reports its outcome through the
 * IAccountAuthResponse passed with it.
 */
public interface IAccountAuthService extends IInterface {

    /**
     * 请求登录
     *
     * @param options 参数列表
     * @param accountAuthResponse 从该方法接收的回调
     */
    public void requestLogin(Bundle options, IAccountAuthResponse accountAuthResponse);

    /**
     * 游戏充值
     * 
     * @param options 支付参数列表
     * @param accountAuthResponse 从该方法接收的回调
     */
    public void requestPay(Bundle options, IAccountAuthResponse accountAuthResponse);
    
}
