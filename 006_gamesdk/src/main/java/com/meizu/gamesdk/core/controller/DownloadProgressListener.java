package com.meizu.gamesdk.core.controller;

import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

final class DownloadProgressListener implements FileTransferListener {
    final GameDownloader.DownloadTask outer;

    DownloadProgressListener(GameDownloader.DownloadTask task) {
        this.outer = task;
    }

    @Override
    public final void onProgress(int progress) {
        GameDownloader.runOnUiThread(this.outer.downloader, new Runnable() {
            public final void run() {
                // Updates are dropped once the dialog is gone or hidden.
                if (DownloadProgressListener.this.outer.dialog != null && DownloadProgressListener.this.outer.dialog.isShowing()) {
                    DownloadProgressListener.this.outer.dialog.setMessage("正在下载：" + progress + "%");
                    // At 100 percent the message is replaced right away, so "正在下载：100%" is never
                    // left on screen.
                    if (progress == 100) {
                        DownloadProgressListener.this.outer.dialog.setMessage("请稍等");
                    }
                }
            }
        });
    }
}
