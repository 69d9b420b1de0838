package com.meizu.gamesdk.controller;

final class BClosure6x2 implements Runnable {
    private RequestTask task;

    BClosure6x2(RequestTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Reports a general failure of the service request.
        task.controller.onServiceException();
    }
}
