package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.RemoteException;

import com.meizu.gamebar.IMzGameBarService;

class GameBarPlatformImplClosure7 implements Runnable {
    final GameBarPlatformImpl impl;
    GameBarPlatformImplClosure7(GameBarPlatformImpl impl){
        this.impl = impl;
    }

    @Override
    public void run() {
        // Hide request with the same guards as show, and RemoteException is swallowed.
        IMzGameBarService service = (IMzGameBarService) this.impl.mServiceBinder.getService();
        if (service != null) {
            try {
                if (impl.mActivity != null) {
                    service.hideGameBar(GameBarPlatformImpl.access$800(impl));
                }
            } catch (RemoteException ex) {
            }
        }
    }
}
