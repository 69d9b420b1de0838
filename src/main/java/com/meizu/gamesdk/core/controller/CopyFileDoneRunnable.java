/*
 * Main-thread follow-up to a successful copy that installs the copied file and then ends the
 * download.
 */
package com.meizu.gamesdk.core.controller;

final class CopyFileDoneRunnable implements Runnable {
    private CopyFileRunnable task;

    CopyFileDoneRunnable(CopyFileRunnable copyFileRunnable) {
        this.task = copyFileRunnable;
    }

    public final void run() {
        // A null activity still proceeds; only a finishing activity skips both the install and the
        // finish call.
        if (this.task.downloader.activity == null || !this.task.downloader.activity.isFinishing()) {
            if (!this.task.downloader.installFile(GameDownloader.copiedFilePath)) {
                GameDownloader.reportResult(this.task.downloader, true);
            }
            GameDownloader.finishDownloading();
        }
    }
}
