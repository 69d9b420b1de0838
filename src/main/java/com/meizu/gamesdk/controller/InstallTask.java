/*
 * Runnable that passes the controller's activity and file path to FileDownloader.install.
 */
package com.meizu.gamesdk.controller;

import com.meizu.gamesdk.install.FileDownloader;

final class InstallTask implements Runnable {
    private InstallController controller;

    InstallTask(InstallController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Both fields are read when the task runs, not when it is built, so a later change to
        // filePath is picked up.
        FileDownloader.install(controller.activity, controller.filePath);
    }
}
