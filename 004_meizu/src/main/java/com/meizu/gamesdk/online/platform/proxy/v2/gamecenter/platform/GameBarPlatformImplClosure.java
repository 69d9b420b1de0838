package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.Bundle;

import com.meizu.gamebar.IMzGameBarResponse;

/**
 * Binder callback from the game bar service; both events are forwarded to the owning
 * implementation.
 */
class GameBarPlatformImplClosure extends IMzGameBarResponse.Stub {
    final GameBarPlatformImpl impl;

    GameBarPlatformImplClosure(GameBarPlatformImpl impl){
        this.impl = impl;
    }
    @Override
    public void onStartIntent(Bundle intentParams) {
        GameBarPlatformImpl.access$400(this.impl, intentParams);
    }

    @Override
    public void onTakeSnapshot() {
        GameBarPlatformImpl.access$500(this.impl);
    }
}
