package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that dismisses the tip dialog, if one was shown.
 */
class AppInstallerClosure6
implements Runnable {
    final AppInstaller this$0;

    AppInstallerClosure6(AppInstaller appInstaller) {
        this$0 = appInstaller;
    }

    @Override
    public void run() {
        // mTipDialog stays null until AppInstallerClosure5 has run.
        if (this$0.mTipDialog != null) {
            this$0.mTipDialog.dismiss();
        }
    }
}
