package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class BaseControllerClosure2x2 implements Runnable {
    final BaseControllerClosure2 task;
    BaseControllerClosure2x2(BaseControllerClosure2 task){
        this.task = task;
    }
    /**
     * Guarantees that onAuthDone runs when the task finishes.
     */
    @Override
    public void run() {
        this.task.controller.onAuthDone();
    }
}
