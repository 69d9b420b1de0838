package com.meizu.gamesdk.controller;

final class GAClosure2 implements Runnable {
    private DownloadController.DialogHolder holder;

    GAClosure2(DownloadController.DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Shows the holder's dialog; it must already be built.
        holder.dialog.show();
    }
}
