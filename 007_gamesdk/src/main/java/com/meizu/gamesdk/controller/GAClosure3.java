package com.meizu.gamesdk.controller;

final class GAClosure3 implements Runnable {
    private DownloadController.DialogHolder holder;

    GAClosure3(DownloadController.DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Message reports that the download path could not be created.
        DownloadController.access$1900(holder.controller, "下载路径创建失败");
    }
}
