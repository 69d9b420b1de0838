package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import com.meizu.gamesdk.core.controller.UpdateInstaller;

/**
 * Runnable that shows the tip dialog and stores it in mTipDialog.
 */
class AppInstallerClosure5
implements Runnable {
    final AppInstaller this$0;

    AppInstallerClosure5(AppInstaller appInstaller) {
        this$0 = appInstaller;
    }

    @Override
    public void run() {
        // The stored dialog is what AppInstallerClosure6 later dismisses; both click and cancel
        // run the same follow-up.
        this$0.mTipDialog = UpdateInstaller.showConfirmDialog(this$0.mActivity, "\u9b45\u65cf\u6e38\u620f\u6846\u67b6\u5b89\u88c5\u5931\u8d25", "\u60a8\u53d6\u6d88\u4e86\u5b89\u88c5", "\u786e\u5b9a", null, new AppInstallerClosure5x1(this), null, new AppInstallerClosure5x2(this));
    }
}
