package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.DialogInterface;

class AppInstallerClosure5x2 implements DialogInterface.OnCancelListener {
    final InstallDialog installDialog;
    AppInstallerClosure5x2(InstallDialog installDialog){
        this.installDialog = installDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog, for example with back, goes through the same cleanup as the
        // dismiss button.
        AppInstaller.access$900(this.installDialog.installer);
        AppInstaller.access$1000(this.installDialog.installer);
    }
}
