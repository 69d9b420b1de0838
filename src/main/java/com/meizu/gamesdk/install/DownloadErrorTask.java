/*
 * Shows the downloader's error message saying the download path could not be created.
 */
package com.meizu.gamesdk.install;

final class DownloadErrorTask implements Runnable {
    private ApkDownloader.DownloadFlow owner;

    DownloadErrorTask(ApkDownloader.DownloadFlow flow) {
        this.owner = flow;
    }

    @Override
    public final void run() {
        ApkDownloader.showDownloadError(this.owner.owner, "下载路径创建失败");
    }
}
