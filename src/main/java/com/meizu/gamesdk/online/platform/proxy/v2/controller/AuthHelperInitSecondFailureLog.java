package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class AuthHelperInitSecondFailureLog implements Runnable {

    private AuthHelperInitTask owner;

    AuthHelperInitSecondFailureLog(AuthHelperInitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Same logging path as AuthHelperInitFailureLog.
        AccountAuthHelper.logServiceException();
    }
}
