package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * Runnable that, when run, only writes the shared service-exception log line through
 * AccountAuthHelper.
 */
final class AuthHelperInitFailureLog implements Runnable {

    private AuthHelperInitTask owner;

    AuthHelperInitFailureLog(AuthHelperInitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AccountAuthHelper.logServiceException();
    }

}
