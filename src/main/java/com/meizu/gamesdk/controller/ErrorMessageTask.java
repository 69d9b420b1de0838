/*
 * Runnable that shows a download failure with a caller-supplied message through the holder's
 * controller.
 */
package com.meizu.gamesdk.controller;

final class ErrorMessageTask implements Runnable {
    private String message;
    private DownloadController.DialogHolder holder;

    ErrorMessageTask(DownloadController.DialogHolder holder, String message) {
        this.holder = holder;
        // The message is fixed at construction, unlike NoNetworkTask and PathErrorTask, which pass
        // built-in texts.
        this.message = message;
    }

    @Override
    public final void run() {
        DownloadController.showDownloadFailure(holder.controller, message);
    }
}
