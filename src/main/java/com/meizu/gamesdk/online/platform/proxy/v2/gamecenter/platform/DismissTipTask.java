package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Runnable that dismisses the tip dialog, if one was shown.
 */
class DismissTipTask
implements Runnable {
    final AppInstaller owner;

    DismissTipTask(AppInstaller appInstaller) {
        owner = appInstaller;
    }

    @Override
    public void run() {
        // mTipDialog stays null until ShowTipTask has run.
        if (owner.mTipDialog != null) {
            owner.mTipDialog.dismiss();
        }
    }
}
