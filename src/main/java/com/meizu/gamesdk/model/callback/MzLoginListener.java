/*
 * Callback that receives a login result code, the account info and a message.
 */
package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

/**
 * 登陆回调
 */
public interface MzLoginListener {
    void onLoginResult(int code, MzAccountInfo accountInfo, String message);
}
