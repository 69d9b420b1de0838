package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

/**
 * Unregisters the install receiver. It swallows the exception thrown when the receiver is no
 * longer registered, so it can be run more than once.
 */
class AppInstallerClosure3 implements Runnable {
    final AppInstaller installer;
    AppInstallerClosure3(AppInstaller installer){
        this.installer = installer;
    }

    @Override
    public void run() {
        try {
            this.installer.mActivity.unregisterReceiver(this.installer.mInstallReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
