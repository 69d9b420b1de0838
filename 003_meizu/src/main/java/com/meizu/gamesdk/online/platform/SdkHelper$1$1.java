package com.meizu.gamesdk.online.platform;

import com.meizu.gamesdk.install.Installer;
import com.meizu.gamesdk.update.UpdateManager;

class SdkHelper$1$1 implements UpdateManager.UpdateCallback {
    final SdkHelper$1 this$1;

    SdkHelper$1$1(SdkHelper$1 outer) {
        this$1 = outer;
    }

    @Override
    public final void onDone() {
        // Install state is recorded before the listener is told and the work queue starts.
        this$1.this$0.mIsPluginInstalled = Installer.isInstalled(this$1.val$context);
        this$1.val$listener.onSuccess();
        this$1.this$0.mWorkQueue.start();
    }
}
