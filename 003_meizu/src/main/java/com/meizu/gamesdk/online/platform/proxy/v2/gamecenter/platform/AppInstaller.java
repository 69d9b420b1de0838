package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.os.Handler;

/**
 * The installer of the game framework APK under its 003/004 name (the role of
 * install.ApkInstaller): AppInstallerClosure starts the system installer on mPath, 2 and 3
 * register and unregister the PACKAGE_ADDED receiver (4), 5 tells that the install was cancelled
 * and 6 closes that dialog.
 */
final class AppInstaller {
    final Activity mActivity;
    final String mPath;
    final BroadcastReceiver mInstallReceiver;
    AlertDialog mTipDialog;
    private final Handler mHandler;
    private boolean mInstalled;

    AppInstaller(Activity activity, String path, Handler handler) {
        mActivity = activity;
        mPath = path;
        mHandler = handler;
        mInstallReceiver = new AppInstallerClosure4(this);
    }

    /**
     * The framework is installed.
     */
    static void access$700(AppInstaller installer) {
        installer.mInstalled = true;
    }

    /**
     * Closes the tip dialog, if one shows.
     */
    static void access$800(AppInstaller installer) {
        installer.mHandler.post(new AppInstallerClosure6(installer));
    }

    /**
     * Unregisters the PACKAGE_ADDED receiver.
     */
    static void access$900(AppInstaller installer) {
        installer.mHandler.post(new AppInstallerClosure3(installer));
    }

    /**
     * Wakes the thread that waits for the install.
     */
    static void access$1000(AppInstaller installer) {
        synchronized (installer) {
            installer.notifyAll();
        }
    }
}
