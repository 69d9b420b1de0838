/*
 * Runnable that shows the dialog kept in a DownloadController.DialogHolder, which
 * DismissProgressDialogTask later closes.
 */
package com.meizu.gamesdk.controller;

final class ShowProgressDialogTask implements Runnable {
    private DownloadController.DialogHolder holder;

    ShowProgressDialogTask(DownloadController.DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // holder.dialog must already be built, because it is read without a null check.
        holder.dialog.show();
    }
}
