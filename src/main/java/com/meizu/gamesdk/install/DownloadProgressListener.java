/*
 * Turns download progress into the flow's dialog message: a value of 42, for example, shows 42% in
 * the text, and 100 replaces it with a please-wait message. Updates are skipped when the dialog is
 * null or no longer showing.
 */
package com.meizu.gamesdk.install;

import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

/**
 * Progress may arrive off the UI thread, so updates are handed to runOnUiThread.
 */
final class DownloadProgressListener implements FileTransferListener {
    final ApkDownloader.DownloadFlow owner;

    DownloadProgressListener(ApkDownloader.DownloadFlow flow) {
        this.owner = flow;
    }

    @Override
    public final void onProgress(final int progress) {


        ApkDownloader.runOnUiThread(this.owner.owner, new Runnable() {
            @Override
            public final void run() {
                // Checked inside the UI runnable because the dialog may be dismissed between
                // posting and running.
                if(owner.dialog != null && owner.dialog.isShowing()) {
                    owner.dialog.setMessage("正在下载：" + progress+"%");
                    if(progress == 100) {
                        owner.dialog.setMessage("请稍等");
                    }
                }

            }
        });
    }
}
