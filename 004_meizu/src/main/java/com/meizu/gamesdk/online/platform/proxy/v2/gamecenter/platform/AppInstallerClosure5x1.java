package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

class AppInstallerClosure5x1 implements DialogInterface.OnClickListener {
    final InstallDialog installDialog;
    AppInstallerClosure5x1(InstallDialog installDialog){
        this.installDialog = installDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismiss path of the install dialog, running the same two cleanup steps as cancel and as
        // a completed install.
        AppInstaller.access$900(this.installDialog.installer);
        AppInstaller.access$1000(this.installDialog.installer);
    }
}
