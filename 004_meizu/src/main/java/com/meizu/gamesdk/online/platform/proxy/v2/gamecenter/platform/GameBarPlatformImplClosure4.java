package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.RemoteException;

import com.meizu.gamebar.IMzGameBarService;

class GameBarPlatformImplClosure4 implements Runnable {
    final GameBarPlatformImpl impl;
    GameBarPlatformImplClosure4(GameBarPlatformImpl impl){
        this.impl = impl;
    }

    @Override
    public void run() {
        // Skipped while the service is unbound or there is no activity; remote failures are
        // ignored.
        IMzGameBarService service = (IMzGameBarService) this.impl.mServiceBinder.getService();
        if (service != null) {
            try {
                if (impl.mActivity != null) {
                    service.onResume(GameBarPlatformImpl.access$800(impl), impl.mResponse);
                }
            } catch (RemoteException ignored) {
            }
        }
    }
}
