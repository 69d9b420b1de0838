package com.meizu.gamesdk.model.callback;

public interface MzExitListener {
    public static final int CODE_SDK_CONTINUE = 2;
    public static final int CODE_SDK_EXIT = 1;
    /**
     * Shares the value 1 with CODE_SDK_EXIT, so the code alone does not distinguish them.
     */
    public static final int CODE_SDK_LOGOUT = 1;

    void callback(int code, String message);
}
