package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class BaseControllerClosure2x3 implements Runnable {
    final AccountAuthTask task;
    BaseControllerClosure2x3(AccountAuthTask task){
        this.task = task;
    }

    /**
     * A second path to onServiceException within the same task.
     */
    @Override
    public void run() {
        this.task.controller.onServiceException();
    }
}
