package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * The init task of AccountAuthHelper; its runnables (DClosure2x1/2x2) log a failed init. The
 * program's init runs in session.AccountAuthController, the same role.
 */
final class DClosure2 {

    final AccountAuthHelper helper;

    DClosure2(AccountAuthHelper helper) {
        this.helper = helper;
    }

}
