package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * The init task of AccountAuthHelper; its runnables (AuthHelperInitFailureLog,
 * AuthHelperInitSecondFailureLog) log a failed init. The program's init runs in
 * session.AccountAuthController, the same role.
 */
final class AuthHelperInitTask {

    final AccountAuthHelper helper;

    AuthHelperInitTask(AccountAuthHelper helper) {
        this.helper = helper;
    }

}
