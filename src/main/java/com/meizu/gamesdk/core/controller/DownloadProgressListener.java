/*
 * Forwards file-transfer progress to a download task's dialog, posting each update to the UI
 * thread through the downloader.
 */
package com.meizu.gamesdk.core.controller;

import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

final class DownloadProgressListener implements FileTransferListener {
    final GameDownloader.DownloadTask task;

    DownloadProgressListener(GameDownloader.DownloadTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(int progress) {
        GameDownloader.runOnUiThread(this.task.downloader, new Runnable() {
            public final void run() {
                // An update is dropped when the dialog is absent or already dismissed.
                if (DownloadProgressListener.this.task.dialog != null && DownloadProgressListener.this.task.dialog.isShowing()) {
                    DownloadProgressListener.this.task.dialog.setMessage("正在下载：" + progress + "%");
                    // At 100 the percentage message is replaced at once with a wait prompt.
                    if (progress == 100) {
                        DownloadProgressListener.this.task.dialog.setMessage("请稍等");
                    }
                }
            }
        });
    }
}
