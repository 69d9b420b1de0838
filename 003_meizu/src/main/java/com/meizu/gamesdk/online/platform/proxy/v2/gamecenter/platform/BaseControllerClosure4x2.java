package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that reports a service exception to the controller.
 */
class BaseControllerClosure4x2
implements Runnable {
    final BaseControllerClosure4 this$1;

    BaseControllerClosure4x2(BaseControllerClosure4 connection) {
        this.this$1 = connection;
    }

    @Override
    public void run() {
        this.this$1.this$0.onServiceException();
    }
}
