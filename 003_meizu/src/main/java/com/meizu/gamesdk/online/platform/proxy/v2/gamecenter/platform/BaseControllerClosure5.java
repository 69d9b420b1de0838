package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that reports a service exception directly on the controller.
 */
class BaseControllerClosure5
implements Runnable {
    final BaseController this$0;

    BaseControllerClosure5(BaseController baseController) {
        this$0 = baseController;
    }

    @Override
    public void run() {
        this$0.onServiceException();
    }
}
