package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that hands the error code and message from the service to the controller's
 * onServiceError.
 */
class BaseControllerClosure4x1x2
implements Runnable {
    final int val$errorCode;
    final String val$errorMsg;
    final BaseControllerClosure4x1 this$2;

    BaseControllerClosure4x1x2(BaseControllerClosure4x1 response, int errorCode, String errorMsg) {
        this.this$2 = response;
        this.val$errorCode = errorCode;
        this.val$errorMsg = errorMsg;
    }

    @Override
    public void run() {
        // The values were captured when the binder callback arrived.
        this.this$2.this$1.this$0.onServiceError(this.val$errorCode, this.val$errorMsg);
    }
}
