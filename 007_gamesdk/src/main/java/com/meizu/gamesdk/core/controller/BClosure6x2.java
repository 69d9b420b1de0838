package com.meizu.gamesdk.core.controller;

final class BClosure6x2 implements Runnable {
    private AccountAuthTask task;

    BClosure6x2(AccountAuthTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Reports a general failure of the service request.
        task.controller.onServiceException();
    }
}
