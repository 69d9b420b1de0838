package com.meizu.gamesdk.update;

import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

/**
 * Bridges file transfer progress reports to the on-screen UpdateProgressView.
 */
final class ProgressCallbackAdapter
    implements FileTransferListener
{

    private UpdateProgressView callback;

    ProgressCallbackAdapter(UpdateProgressView progressview)
    {
        callback = progressview;
    }

    @Override
    public final void onProgress(int i)
    {
        callback.setProgress(i);
    }
}
