/*
 * Runnable that shows a download failure through the holder's controller with a fixed message
 * saying that no network is currently available.
 */
package com.meizu.gamesdk.controller;

final class NoNetworkTask implements Runnable {
    private DownloadController.DialogHolder holder;

    NoNetworkTask(DownloadController.DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        DownloadController.showDownloadFailure(holder.controller, "当前无可用网络");
    }
}
