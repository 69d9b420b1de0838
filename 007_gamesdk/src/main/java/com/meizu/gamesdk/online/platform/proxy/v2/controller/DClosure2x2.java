package com.meizu.gamesdk.online.platform.proxy.v2.controller;

final class DClosure2x2 implements Runnable {

    private DClosure2 owner;

    DClosure2x2(DClosure2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Same logging path as DClosure2x1.
        AccountAuthHelper.access$900();
    }
}
