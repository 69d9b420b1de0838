package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.IBinder;

import com.meizu.gamebar.IMzGameBarService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;

/**
 * Turns the bound binder into an IMzGameBarService so that mServiceBinder.getService() can be cast
 * to that type.
 */
class GameBarPlatformImplClosure2 implements ServiceConnector.BinderConverter {
    final GameBarPlatformImpl impl;
    GameBarPlatformImplClosure2(GameBarPlatformImpl impl){
        this.impl = impl;
    }

    @Override
    public final Object convert(IBinder service) {
        return IMzGameBarService.Stub.asInterface(service);
    }
}
