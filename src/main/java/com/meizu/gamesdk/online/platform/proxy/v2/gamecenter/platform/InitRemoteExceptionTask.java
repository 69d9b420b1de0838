package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that logs an init service exception; it does not use the controller.
 */
class InitRemoteExceptionTask
implements Runnable {
    final InitTask task;

    InitRemoteExceptionTask(InitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        InitController.logServiceException();
    }
}
