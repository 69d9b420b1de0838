package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class DClosure2x1 implements Runnable {

    private DClosure2 owner;

    DClosure2x1(DClosure2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only logs the failure through the helper.
        AccountAuthHelper.access$900();
    }

}
