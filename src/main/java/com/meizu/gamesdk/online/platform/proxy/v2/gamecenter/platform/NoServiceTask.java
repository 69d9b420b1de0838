/*
 * Runnable that reports a missing service to the owning task's controller through
 * onServiceException.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class NoServiceTask
implements Runnable {
    final AccountAuthTask task;

    NoServiceTask(AccountAuthTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.controller.onServiceException();
    }
}
