package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import com.meizu.gamesdk.core.controller.UpdateInstaller;

/**
 * Runnable that shows the tip dialog and stores it in mTipDialog.
 */
class ShowTipTask
implements Runnable {
    final AppInstaller owner;

    ShowTipTask(AppInstaller appInstaller) {
        owner = appInstaller;
    }

    @Override
    public void run() {
        // The stored dialog is what DismissTipTask later dismisses; both click and cancel
        // run the same follow-up.
        owner.mTipDialog = UpdateInstaller.showConfirmDialog(owner.mActivity, "\u9b45\u65cf\u6e38\u620f\u6846\u67b6\u5b89\u88c5\u5931\u8d25", "\u60a8\u53d6\u6d88\u4e86\u5b89\u88c5", "\u786e\u5b9a", null, new TipClickListener(this), null, new TipCancelListener(this));
    }
}
