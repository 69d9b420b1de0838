/*
 * Forwards each file-transfer progress value unchanged to the setProgress method of the progress
 * view it was built with.
 */
package com.meizu.gamesdk.update;

import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

/**
 * @ClassName: UpdateProgressListener
 *
 */
final class UpdateProgressListener implements FileTransferListener{
		private UpdateProgressView progressView;

		UpdateProgressListener(UpdateProgressView progressView) {
			super();
			this.progressView = progressView;
		}

		@Override
		public final void onProgress(int progress)
		  {
			this.progressView.setProgress(progress);
		  }
}
