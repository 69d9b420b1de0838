package com.meizu.gamesdk.update;

import com.meizu.gamesdk.http.filetransfer.ProgressListener;

/**
 * @ClassName: UpdateProgressListener
 *
 */
final class UpdateProgressListener implements ProgressListener{
		private ProgressView progressView;

		UpdateProgressListener(ProgressView progressView) {
			super();
			this.progressView = progressView;
		}

		@Override
		public final void onProgress(int paramInt)
		  {
			this.progressView.setProgress(paramInt);
		  }
}
