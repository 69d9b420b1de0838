/*
 * Runnable that passes a failed remote call to the owning task's controller through
 * onServiceException.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class RemoteExceptionTask
implements Runnable {
    final AccountAuthTask task;

    RemoteExceptionTask(AccountAuthTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.controller.onServiceException();
    }
}
