/*
 * Shows the downloader's error message saying that no network is available.
 */
package com.meizu.gamesdk.install;

final class NoNetworkTask implements Runnable {
    private ApkDownloader.DownloadFlow owner;

    NoNetworkTask(ApkDownloader.DownloadFlow flow) {
        this.owner = flow;
    }

    @Override
    public final void run() {
        ApkDownloader.showDownloadError(this.owner.owner, "当前无可用网络");
    }
}
