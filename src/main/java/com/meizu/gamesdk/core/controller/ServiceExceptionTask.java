package com.meizu.gamesdk.core.controller;

final class ServiceExceptionTask implements Runnable {
    private AccountAuthTask task;

    ServiceExceptionTask(AccountAuthTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Reports a general failure of the service request.
        task.controller.onServiceException();
    }
}
