package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.Bundle;

/**
 * Runnable that hands a service result bundle to the controller's onServiceResult.
 */
class ServiceResultTask
implements Runnable {
    final Bundle result;
    final AuthResponse response;

    ServiceResultTask(AuthResponse response, Bundle bundle) {
        this.response = response;
        this.result = bundle;
    }

    @Override
    public void run() {
        // Reached through the chain response -> task -> controller.
        this.response.task.controller.onServiceResult(this.result);
    }
}
