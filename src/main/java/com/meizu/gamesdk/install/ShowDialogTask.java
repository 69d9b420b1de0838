/*
 * Shows the flow's dialog when run; the dialog must already be built.
 */
package com.meizu.gamesdk.install;

final class ShowDialogTask implements Runnable {
    private ApkDownloader.DownloadFlow owner;

    ShowDialogTask(ApkDownloader.DownloadFlow flow) {
        this.owner = flow;
    }

    @Override
    public final void run() {
        this.owner.dialog.show();
    }
}
