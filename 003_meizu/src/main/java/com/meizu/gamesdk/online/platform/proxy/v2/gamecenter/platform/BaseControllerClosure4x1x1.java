package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.Bundle;

/**
 * Runnable that hands a service result bundle to the controller's onServiceResult.
 */
class BaseControllerClosure4x1x1
implements Runnable {
    final Bundle val$value;
    final BaseControllerClosure4x1 this$2;

    BaseControllerClosure4x1x1(BaseControllerClosure4x1 response, Bundle bundle) {
        this.this$2 = response;
        this.val$value = bundle;
    }

    @Override
    public void run() {
        // Reached through the chain response -> connection -> controller.
        this.this$2.this$1.this$0.onServiceResult(this.val$value);
    }
}
