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
