package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * Reports the fixed error for having no usable network.
 */
final class UpdateController$ProgressHolder$5 implements Runnable {
    private UpdateController.ProgressHolder holder;

    UpdateController$ProgressHolder$5(UpdateController.ProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        UpdateController.showError(holder.controller, "当前无可用网络");
    }
}
