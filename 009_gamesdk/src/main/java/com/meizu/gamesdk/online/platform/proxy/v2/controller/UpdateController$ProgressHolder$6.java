package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * Dismisses the progress dialog that UpdateController$ProgressHolder$2 shows.
 */
final class UpdateController$ProgressHolder$6 implements Runnable {
    private UpdateController.ProgressHolder holder;

    UpdateController$ProgressHolder$6(UpdateController.ProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.dialog.dismiss();
    }
}
