package com.meizu.gamesdk.controller;

final class DClosure2x1 implements Runnable {
    private DClosure2 task;

    DClosure2x1(DClosure2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Logs the logout failure only.
        LogoutController.access$600();
    }
}
