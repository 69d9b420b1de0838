/*
 * Opens the APK at the owner's mPath with an ACTION_VIEW intent typed as an Android package
 * archive, so a package installer can handle it, starting from the owner's activity.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

class InstallTask
implements Runnable {
    final AppInstaller owner;

    InstallTask(AppInstaller appInstaller) {
        owner = appInstaller;
    }

    @Override
    public void run() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(new File(owner.mPath)), "application/vnd.android.package-archive");
        owner.mActivity.startActivity(intent);
    }
}
