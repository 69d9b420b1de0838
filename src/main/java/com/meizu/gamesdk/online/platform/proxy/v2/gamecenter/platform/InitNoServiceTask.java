package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that logs an init service exception, the same as InitRemoteExceptionTask.
 */
class InitNoServiceTask
implements Runnable {
    final InitTask task;

    InitNoServiceTask(InitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        InitController.logServiceException();
    }
}
