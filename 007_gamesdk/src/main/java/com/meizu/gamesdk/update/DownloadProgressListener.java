package com.meizu.gamesdk.update;

import com.meizu.gamesdk.http.filetransfer.ProgressListener;

final class DownloadProgressListener implements ProgressListener {
    private DownloadProgressView listener;
    
    DownloadProgressListener(DownloadProgressView downloadProgressView){
        this.listener = downloadProgressView;
    }
    
    @Override
    public final void onProgress(int progress) {
        listener.setProgress(progress);
    }
}
