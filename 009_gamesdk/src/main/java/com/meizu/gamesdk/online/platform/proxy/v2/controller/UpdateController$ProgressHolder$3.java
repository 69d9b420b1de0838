package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * Reports the fixed error for a download path that could not be created.
 */
final class UpdateController$ProgressHolder$3 implements Runnable {
    private UpdateController.ProgressHolder holder;

    UpdateController$ProgressHolder$3(UpdateController.ProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        UpdateController.showError(holder.controller, "下载路径创建失败");
    }
}
