package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class AuthRemoteExceptionRunnable implements Runnable {
    final AccountAuthTask task;
    AuthRemoteExceptionRunnable(AccountAuthTask task){
        this.task = task;
    }
    /**
     * Guarantees that onServiceException runs when the task finishes.
     */
    @Override
    public void run() {
        this.task.controller.onServiceException();
    }
}
