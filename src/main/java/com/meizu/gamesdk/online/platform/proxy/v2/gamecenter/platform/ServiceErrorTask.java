package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that hands the error code and message from the service to the controller's
 * onServiceError.
 */
class ServiceErrorTask
implements Runnable {
    final int errorCode;
    final String errorMsg;
    final AuthResponse response;

    ServiceErrorTask(AuthResponse response, int errorCode, String errorMsg) {
        this.response = response;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        // The values were captured when the binder callback arrived.
        this.response.task.controller.onServiceError(this.errorCode, this.errorMsg);
    }
}
