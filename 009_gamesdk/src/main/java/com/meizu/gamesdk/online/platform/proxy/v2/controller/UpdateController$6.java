package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.DialogInterface;

final class UpdateController$6 implements DialogInterface.OnClickListener {

    final String downloadUrl;
    final UpdateController controller;

    UpdateController$6(UpdateController controller, String downloadUrl) {
        this.controller = controller;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!UpdateController.isDownloading()) {
            controller.setDownloading(true);
            String path = controller.getPath();
            controller.recordPath(path);
            controller.startDownload(path);
        } else {
            // Waiting for the running download happens on its own thread, so the click handler is
            // not blocked. The path is read only after that download has ended.
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    controller.awaitDownload(downloadUrl);
                    String path = controller.getPath();
                    controller.recordPath(path);
                    controller.startDownload(path);
                }
            }).start();
        }
    }
}
