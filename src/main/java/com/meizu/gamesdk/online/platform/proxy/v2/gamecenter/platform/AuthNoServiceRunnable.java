package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

class AuthNoServiceRunnable implements Runnable {
    final AccountAuthTask task;
    AuthNoServiceRunnable(AccountAuthTask task){
        this.task = task;
    }

    /**
     * A second path to onServiceException within the same task.
     */
    @Override
    public void run() {
        this.task.controller.onServiceException();
    }
}
