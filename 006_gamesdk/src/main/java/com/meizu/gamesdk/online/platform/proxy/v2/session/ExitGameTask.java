package com.meizu.gamesdk.online.platform.proxy.v2.session;

/**
 * Ends the whole process; posted to the main thread when the service asks the game to exit.
 */
class ExitGameTask implements Runnable {
    @Override
    public void run() {
        System.exit(0);
    }
}
