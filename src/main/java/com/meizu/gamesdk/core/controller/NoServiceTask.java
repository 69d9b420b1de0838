package com.meizu.gamesdk.core.controller;

final class NoServiceTask implements Runnable {
    private AccountAuthTask task;

    NoServiceTask(AccountAuthTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // When a transfer is needed the transfer flow starts instead of reporting the failure.
        if (task.controller.needTransfer) {
            task.controller.startTransfer(task.controller.activity);
        } else {
            task.controller.onServiceException();
        }
    }
}
