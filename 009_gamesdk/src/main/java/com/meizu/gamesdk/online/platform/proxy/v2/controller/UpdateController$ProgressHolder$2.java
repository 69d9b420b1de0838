package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * Shows the holder's progress dialog, wrapped as a Runnable so another thread can hand it off.
 */
final class UpdateController$ProgressHolder$2 implements Runnable {
    private UpdateController.ProgressHolder holder;

    UpdateController$ProgressHolder$2(UpdateController.ProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.dialog.show();
    }
}
