package com.meizu.gamesdk.controller;

final class DClosure2x2 implements Runnable {
    private DClosure2 task;

    DClosure2x2(DClosure2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Same logging as DClosure2x1.
        LogoutController.access$600();
    }
}
