/*
 * Adapter that forwards each file transfer progress value unchanged to an UpdateProgressView, so
 * transfer code can drive the on-screen bar.
 */
package com.meizu.gamesdk.update;

import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

/**
 * Bridges file transfer progress reports to the on-screen UpdateProgressView.
 */
final class ProgressCallbackAdapter
    implements FileTransferListener
{

    private UpdateProgressView progressView;

    ProgressCallbackAdapter(UpdateProgressView view)
    {
        progressView = view;
    }

    @Override
    public final void onProgress(int progress)
    {
        // No scaling or clamping is done here; the view receives the exact value reported by the
        // transfer.
        progressView.setProgress(progress);
    }
}
