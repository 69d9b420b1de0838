package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class BaseControllerClosure2x2 implements Runnable {
    final BaseControllerClosure4 task;
    BaseControllerClosure2x2(BaseControllerClosure4 task){
        this.task = task;
    }
    /**
     * Guarantees that onServiceException runs when the task finishes.
     */
    @Override
    public void run() {
        this.task.this$0.onServiceException();
    }
}
