package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAuthInfo;

/**
 * Result of the real-name authentication info query; status and code use the
 * MzAuthenticationCode values.
 */
public interface MzAuthInfoListener {

    void onSuccess(int status, MzAuthInfo authInfo);

    void onFailed(int code, String msg);
}
