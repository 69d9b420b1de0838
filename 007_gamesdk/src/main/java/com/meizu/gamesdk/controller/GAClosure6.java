package com.meizu.gamesdk.controller;

final class GAClosure6 implements Runnable {
    private DownloadController.DialogHolder holder;

    GAClosure6(DownloadController.DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Dismisses the holder's dialog; it must be non-null here.
        holder.dialog.dismiss();
    }
}
