package com.meizu.gamesdk.update;

import com.meizu.gamesdk.utils.download.ProgressCallback;

/**
 * Adapts download progress callbacks onto the progress view.
 */
final class ProgressForwarder implements ProgressCallback {
    private UpdateProgressView progressView;

    ProgressForwarder(UpdateProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onProgress(final int progress) {
        this.progressView.setProgress(progress);
    }
}
