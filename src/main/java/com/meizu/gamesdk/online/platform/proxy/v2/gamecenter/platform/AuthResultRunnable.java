/*
 * Holds the result bundle from the account service until the main-thread handler runs it, then
 * passes it to the task's controller via onServiceResult.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.Bundle;

class AuthResultRunnable implements Runnable {
    final AuthResponseStub response;
    final Bundle value;
    AuthResultRunnable(AuthResponseStub response, Bundle value){
        this.response = response;
        this.value = value;
    }

    @Override
    public void run(){
        this.response.task.controller.onServiceResult(this.value);
    }
}
