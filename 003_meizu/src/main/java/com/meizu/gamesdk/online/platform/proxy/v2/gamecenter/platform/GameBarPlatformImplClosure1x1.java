package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.Process;

/**
 * Runnable that closes the game.
 */
class GameBarPlatformImplClosure1x1
implements Runnable {
    final GameBarPlatformImplClosure1 this$1;

    GameBarPlatformImplClosure1x1(GameBarPlatformImplClosure1 closure) {
        this.this$1 = closure;
    }

    @Override
    public void run() {
        // Close the game and end its process.
        this.this$1.this$0.mActivity.finish();
        // Killing the process after finish also ends any work that would outlive the activity.
        Process.killProcess(Process.myPid());
    }
}
