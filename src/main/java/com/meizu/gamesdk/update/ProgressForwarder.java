/*
 * Relays each file-transfer progress value unchanged to an update progress view, so a download
 * listener can drive that view.
 */
package com.meizu.gamesdk.update;

import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

final class ProgressForwarder implements FileTransferListener {
    private UpdateProgressView progressView;

    ProgressForwarder(UpdateProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onProgress(int progress) {
        progressView.setProgress(progress);
    }
}
