/*
 * Runnable that dismisses the dialog kept in a DownloadController.DialogHolder.
 */
package com.meizu.gamesdk.controller;

final class DismissProgressDialogTask implements Runnable {
    private DownloadController.DialogHolder holder;

    DismissProgressDialogTask(DownloadController.DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // There is no null check here, so holder.dialog must be set before the task runs.
        holder.dialog.dismiss();
    }
}
