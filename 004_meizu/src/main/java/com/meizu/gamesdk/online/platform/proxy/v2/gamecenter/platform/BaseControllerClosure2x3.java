package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class BaseControllerClosure2x3 implements Runnable {
    final BaseControllerClosure2 task;
    BaseControllerClosure2x3(BaseControllerClosure2 task){
        this.task = task;
    }

    /**
     * A second path to onAuthDone within the same task.
     */
    @Override
    public void run() {
        this.task.controller.onAuthDone();
    }
}
