package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.RemoteException;

import com.meizu.gamebar.IMzGameBarService;

class GameBarPlatformImplClosure6 implements Runnable {
    final GameBarPlatformImpl impl;
    GameBarPlatformImplClosure6(GameBarPlatformImpl impl){
        this.impl = impl;
    }

    @Override
    public void run() {
        // Show request; it is silently lost if the service is unbound or the activity is gone.
        IMzGameBarService service = (IMzGameBarService) this.impl.mServiceBinder.getService();
        if (service != null) {
            try {
                if (impl.mActivity != null) {
                    service.showGameBar(GameBarPlatformImpl.access$800(impl));
                }
            } catch (RemoteException ignored) {
            }
        }
    }
}
