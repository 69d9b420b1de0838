package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class BaseControllerClosure2x2 implements Runnable {
    final AccountAuthTask task;
    BaseControllerClosure2x2(AccountAuthTask task){
        this.task = task;
    }
    /**
     * Guarantees that onServiceException runs when the task finishes.
     */
    @Override
    public void run() {
        this.task.controller.onServiceException();
    }
}
