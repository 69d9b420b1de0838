package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that logs an init service exception, the same as InitControllerClosure2x1.
 */
class InitControllerClosure2x2
implements Runnable {
    final InitControllerClosure2 this$1;

    InitControllerClosure2x2(InitControllerClosure2 task) {
        this.this$1 = task;
    }

    @Override
    public void run() {
        InitController controller = this.this$1.this$0;
        InitController.access$900();
    }
}
