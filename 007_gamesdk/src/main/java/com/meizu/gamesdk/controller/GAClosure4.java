package com.meizu.gamesdk.controller;

final class GAClosure4 implements Runnable {
    private String message;
    private DownloadController.DialogHolder holder;

    GAClosure4(DownloadController.DialogHolder holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        // Sends the given message through the controller's message step.
        DownloadController.access$1900(holder.controller, message);
    }
}
