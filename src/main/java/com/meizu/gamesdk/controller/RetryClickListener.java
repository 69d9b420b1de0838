/*
 * Retry button handler that restarts a download. If a download is already running, it waits for it
 * on a new thread and then starts. Otherwise it marks the download as active and starts at once on
 * the calling thread.
 */
package com.meizu.gamesdk.controller;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	final DownloadController controller;
	final String path;

	RetryClickListener(DownloadController controller, String path) {
		this.controller = controller;
		this.path = path;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Waiting runs on a separate thread, so the dialog callback on the UI thread never blocks
		// inside waitForDownload.
		if(DownloadController.isDownloading()) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    DownloadController.waitForDownload(controller, path);
                    // Path is created and prepared before startDownload receives it.
                    String downloadPath = controller.createPath();
                    controller.preparePath(downloadPath);
                    DownloadController.startDownload(controller, downloadPath);
                }
            }).start();
            return;
        }
        // This runs the same create, prepare and start steps as the thread branch, but directly
        // and only after marking the download as active.
        DownloadController.markDownloading(controller, true);
        String downloadPath = controller.createPath();
        controller.preparePath(downloadPath);
        DownloadController.startDownload(controller, downloadPath);
    }
}
