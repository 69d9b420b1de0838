package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that logs an init service exception; it does not use the controller.
 */
class InitControllerClosure2x1
implements Runnable {
    final InitControllerClosure2 this$1;

    InitControllerClosure2x1(InitControllerClosure2 task) {
        this.this$1 = task;
    }

    @Override
    public void run() {
        InitController controller = this.this$1.this$0;
        InitController.access$900();
    }
}
