/*
 * Dismisses the flow's dialog when run; no null check is made, so the dialog must exist by then.
 */
package com.meizu.gamesdk.install;

final class DismissDialogTask implements Runnable {
    private ApkDownloader.DownloadFlow owner;

    DismissDialogTask(ApkDownloader.DownloadFlow flow) {
        this.owner = flow;
    }

    @Override
    public final void run() {
        this.owner.dialog.dismiss();
    }
}
