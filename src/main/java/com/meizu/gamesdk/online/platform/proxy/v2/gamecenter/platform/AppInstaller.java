package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.os.Handler;

/**
 * An installer of the game framework APK (the role of install.ApkInstaller): InstallTask starts
 * the system installer on mPath, ReceiverRegisterTask and ReceiverUnregisterTask register and
 * unregister the PACKAGE_ADDED receiver (AppInstallerClosure4), ShowTipTask tells that the install
 * was cancelled and DismissTipTask closes that dialog.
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
        mInstallReceiver = new PackageAddedReceiver(this);
    }

    /**
     * The framework is installed.
     */
    static void markInstalled(AppInstaller installer) {
        installer.mInstalled = true;
    }

    /**
     * Closes the tip dialog, if one shows.
     */
    static void dismissTipDialog(AppInstaller installer) {
        installer.mHandler.post(new DismissTipTask(installer));
    }

    /**
     * Unregisters the PACKAGE_ADDED receiver.
     */
    static void unregisterInstallReceiver(AppInstaller installer) {
        installer.mHandler.post(new ReceiverUnregisterTask(installer));
    }

    /**
     * Wakes the thread that waits for the install.
     */
    static void notifyWaiters(AppInstaller installer) {
        synchronized (installer) {
            installer.notifyAll();
        }
    }
}
