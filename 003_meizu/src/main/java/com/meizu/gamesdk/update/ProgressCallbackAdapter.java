package com.meizu.gamesdk.update;

import com.meizu.gamesdk.utils.filetransfer.FileTransfer;

/**
 * Bridges FileTransfer progress reports to the on-screen ProgressView.
 */
final class ProgressCallbackAdapter
    implements FileTransfer.ProgressListener
{

    private ProgressView callback;

    ProgressCallbackAdapter(ProgressView progressview)
    {
        callback = progressview;
    }

    @Override
    public final void onProgress(int i)
    {
        callback.setProgress(i);
    }
}
