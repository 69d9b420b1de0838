/*
 * Carries the service's error code and message onto the main thread, where run reports them to the
 * owning task's controller through its onServiceError callback.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class AuthErrorRunnable implements Runnable {
    final int errorCode;
    final String errorMsg;
    final AuthResponseStub response;
    AuthErrorRunnable(AuthResponseStub response, int errorCode, String errorMsg){
        this.response = response;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run(){
        this.response.task.controller.onServiceError(this.errorCode, this.errorMsg);
    }
}
