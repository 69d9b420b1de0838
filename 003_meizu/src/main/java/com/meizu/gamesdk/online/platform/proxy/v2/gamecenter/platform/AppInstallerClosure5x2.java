package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Cancel handler for the same dialog, so dismissing it ends up like pressing the button.
 */
class AppInstallerClosure5x2
implements DialogInterface.OnCancelListener {
    final AppInstallerClosure5 this$1;

    AppInstallerClosure5x2(AppInstallerClosure5 appInstallerClosure5) {
        this$1 = appInstallerClosure5;
    }

    public void onCancel(DialogInterface dialogInterface) {
        // Order matches the click handler in AppInstallerClosure5x1; cancelling, for example with
        // back, ends like pressing the button.
        AppInstaller.access$900(this$1.this$0);
        AppInstaller.access$1000(this$1.this$0);
    }
}
