package com.meizu.gamesdk.controller;

final class GAClosure5 implements Runnable {
    private DownloadController.DialogHolder holder;

    GAClosure5(DownloadController.DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Message reports that no network is available.
        DownloadController.access$1900(holder.controller, "当前无可用网络");
    }
}
