package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.RemoteException;

import com.meizu.gamebar.IMzGameBarService;

class GameBarPlatformImplClosure5 implements Runnable {
    final GameBarPlatformImpl impl;
    GameBarPlatformImplClosure5(GameBarPlatformImpl impl){
        this.impl = impl;
    }

    @Override
    public void run() {
        // Pause is sent only while the service is bound and an activity exists, and remote errors
        // are dropped.
        IMzGameBarService service = (IMzGameBarService) this.impl.mServiceBinder.getService();
        if (service != null) {
            try {
                if (this.impl.mActivity != null) {
                    service.onPause(GameBarPlatformImpl.access$800(impl));
                }
            } catch (RemoteException ignored) {
            }
        }
    }
}
