package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.IBinder;

import com.meizu.gamebar.IMzGameBarService;
import com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.sdk.ServiceBindHelper;

/**
 * Turns the bound binder into an IMzGameBarService so that mServiceBinder.getService() can be cast
 * to that type.
 */
class GameBarPlatformImplClosure2 implements ServiceBindHelper.ServiceStub {
    final GameBarPlatformImpl impl;
    GameBarPlatformImplClosure2(GameBarPlatformImpl impl){
        this.impl = impl;
    }

    @Override
    public final Object asInterface(IBinder service) {
        return IMzGameBarService.Stub.asInterface(service);
    }
}
