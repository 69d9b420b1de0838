package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

/**
 * Click handler for the dialog that AppInstallerClosure5 shows.
 */
class AppInstallerClosure5x1
implements DialogInterface.OnClickListener {
    final AppInstallerClosure5 this$1;

    AppInstallerClosure5x1(AppInstallerClosure5 appInstallerClosure5) {
        this$1 = appInstallerClosure5;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // Same two steps, in the same order, as the cancel handler in AppInstallerClosure5x2 and
        // as a completed install.
        AppInstaller.access$900(this$1.this$0);
        AppInstaller.access$1000(this$1.this$0);
    }
}
