package com.meizu.gamesdk.http;

import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.utils.AuthenticationUtil;

/**
 * Real-name certification query of an account. The request is the one of
 * AuthenticationUtil.verifyAuthentication; this class hands its answer on as an MzAuthInfo.
 */
public final class AuthInfoClient {

    /**
     * Posts the certification request for the account; the listener is called once, on the main
     * thread. The status and the codes are those of AuthenticationUtil: success(1, age) for a
     * certified account, success(0, 0) for an uncertified one, fail 2 for a network error and fail 3
     * for any other server code.
     *
     * @param flag 1 from getMzAuthInfo, which wants the full MzAuthInfo; the request does not
     *             depend on it.
     */
    public static void getAuthInfo(String appId, MzAccountInfo accountInfo, final MzAuthInfoListener listener, int flag) {
        AuthenticationUtil.verifyAuthentication(appId, accountInfo, new MzGetAuthInfoListener() {

            @Override
            public void success(int status, int age) {
                // The age is the server's value.age for a certified account and 0 otherwise.
                listener.onSuccess(status, new MzAuthInfo(age));
            }

            @Override
            public void fail(int code, String msg) {
                listener.onFailed(code, msg);
            }
        });
    }
}
