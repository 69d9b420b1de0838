package com.meizu.gamesdk.update;

import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

final class DownloadProgressListener implements FileTransferListener {
    private UpdateProgressView listener;
    
    DownloadProgressListener(UpdateProgressView downloadProgressView){
        this.listener = downloadProgressView;
    }
    
    @Override
    public final void onProgress(int progress) {
        listener.setProgress(progress);
    }
}
