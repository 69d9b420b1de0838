/*
 * Runnable that shows a download failure with a fixed message saying the download path could not
 * be created.
 */
package com.meizu.gamesdk.controller;

final class PathErrorTask implements Runnable {
    private DownloadController.DialogHolder holder;

    PathErrorTask(DownloadController.DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        DownloadController.showDownloadFailure(holder.controller, "下载路径创建失败");
    }
}
