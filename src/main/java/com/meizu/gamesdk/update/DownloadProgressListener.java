/*
 * Passes each file-transfer progress value unchanged to the progress view given at construction.
 */
package com.meizu.gamesdk.update;

import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

final class DownloadProgressListener implements FileTransferListener {
    private UpdateProgressView progressView;
    
    DownloadProgressListener(UpdateProgressView downloadProgressView){
        this.progressView = downloadProgressView;
    }
    
    @Override
    public final void onProgress(int progress) {
        progressView.setProgress(progress);
    }
}
