package com.meizu.gamesdk.online.platform.proxy.v2.controller;

/**
 * Finishes the game's activity and then kills the whole process, so nothing queued after it runs.
 */
final class CClosure1x1 implements Runnable {

    private CClosure owner;

    CClosure1x1(CClosure owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.gameBarController.activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
