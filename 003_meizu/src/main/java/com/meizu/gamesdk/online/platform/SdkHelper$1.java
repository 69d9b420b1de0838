package com.meizu.gamesdk.online.platform;

import android.content.Context;

import com.meizu.gamesdk.platform.SDKInitListener;
import com.meizu.gamesdk.update.UpdateManager;
import com.meizu.gamesdk.utils.AuthenticationUtil;

class SdkHelper$1 implements Runnable {
    Context val$context;
    SDKInitListener val$listener;
    SdkHelper this$0;

    @Override
    public void run() {
        // Initialization begins with an update check. onSuccess is reported only from the update
        // callback's onDone.
        UpdateManager.getInstance().startUpdate(val$context, new AuthenticationUtil(val$context), new SdkHelper$1$1(this));
    }
}
