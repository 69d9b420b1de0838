/*
 * Receives an ID authentication result as one of four codes, plus a message.
 */
package com.meizu.gamesdk.model.callback;

public interface MzAuthenticateListener {

    int CODE_AUTHENTICATED_ID_UNSUPPORT = -1;
    int CODE_AUTHENTICATED_ID_SUCCESS = 0;
    int CODE_AUTHENTICATED_ID_FAIL = 1;
    int CODE_AUTHENTICATED_ID_CANCEL = 2;


    void onAuthenticateIDResult(int code, String message);

}
