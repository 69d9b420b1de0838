package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.os.Bundle;

import com.meizu.gamebar.IMzGameBarService;

class GameBarPlatformImplClosure3 implements Runnable {
    final GameBarPlatformImpl impl;
    final int gravity;
    GameBarPlatformImplClosure3(GameBarPlatformImpl impl, int gravity){
        this.impl = impl;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        // Does nothing if the service is not bound yet; this init call is not queued to be sent
        // later.
        IMzGameBarService service = (IMzGameBarService) this.impl.mServiceBinder.getService();
        if (service != null) {
            try {
                if (impl.mActivity != null) {
                    Bundle params = GameBarPlatformImpl.access$800(impl);
                    // The gravity is added to the shared parameter bundle before init, so the
                    // service receives the requested position.
                    params.putInt("gamebar_gravity", this.gravity);
                    service.init(params);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
