/*
 * Runnable that tells the controller a service intent failed to start by calling its
 * onServiceException.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class StartIntentFailedTask
implements Runnable {
    final BaseController controller;

    StartIntentFailedTask(BaseController baseController) {
        controller = baseController;
    }

    @Override
    public void run() {
        controller.onServiceException();
    }
}
