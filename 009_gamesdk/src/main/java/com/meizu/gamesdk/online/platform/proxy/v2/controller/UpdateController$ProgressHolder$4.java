package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * Reports an error whose message is captured at construction, for failures with varying text.
 */
final class UpdateController$ProgressHolder$4 implements Runnable {
    private UpdateController.ProgressHolder holder;
    private String message;

    UpdateController$ProgressHolder$4(UpdateController.ProgressHolder holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        UpdateController.showError(holder.controller, message);
    }
}
