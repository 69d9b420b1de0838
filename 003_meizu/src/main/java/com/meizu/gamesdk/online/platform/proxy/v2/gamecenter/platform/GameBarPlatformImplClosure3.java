package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.Bundle;
import android.util.Log;

import com.meizu.gamebar.IMzGameBarService;

/**
 * Runnable that initializes the game bar service with a starting position.
 */
class GameBarPlatformImplClosure3
implements Runnable {
    final int val$gamebarInitPos;
    final GameBarPlatformImpl this$0;

    GameBarPlatformImplClosure3(GameBarPlatformImpl gameBarPlatformImpl, int gamebarInitPos) {
        this.this$0 = gameBarPlatformImpl;
        this.val$gamebarInitPos = gamebarInitPos;
    }

    @Override
    public void run() {
        IMzGameBarService iMzGameBarService = (IMzGameBarService)this.this$0.mServiceBinder.getService();
        // If the service is not bound yet, nothing happens and no init is retried here.
        if (iMzGameBarService == null) return;
        try {
            if (this.this$0.mActivity == null) return;
            Bundle bundle = GameBarPlatformImpl.access$800(this.this$0);
            // The position is put into the bundle from access$800 under "gamebar_gravity".
            bundle.putInt("gamebar_gravity", this.val$gamebarInitPos);
            iMzGameBarService.init(bundle);
            return;
        }
        catch (Exception exception) {
            Log.w("GameBarPlatformImpl", exception);
            return;
        }
    }
}
