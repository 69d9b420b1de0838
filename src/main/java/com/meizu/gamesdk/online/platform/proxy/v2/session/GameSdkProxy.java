/*
 * Routes a game's init, login, pay, logout, exit, real-name authentication and role-info calls to
 * controllers, choosing a path from the installed game center service's version code as read
 * through PackageUtils. init stores the AppInfo that later calls pass on and that checkInitialized
 * demands: pay and exit throw if init has not run, and so do the newer-version branches of
 * loginPayGame, authenticate and submitRoleInfo. login and pay go through FrameworkHelper, which
 * is handed a LoginCallback or PayCallback holding this proxy, while the other calls start
 * controllers directly. init registers an AUTH broadcast receiver on the application context, and
 * exit unregisters it.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.session;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.meizu.gamesdk.core.controller.LoginController;
import com.meizu.gamesdk.core.controller.LogoutController;
import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.common.rolesubmit.RoleInfoSubmitter;
import com.meizu.gamesdk.online.platform.proxy.v2.controller.AuthenticateController;
import com.meizu.gamesdk.online.platform.proxy.v2.controller.ExitController;
import com.meizu.gamesdk.online.platform.proxy.v2.controller.RoleInfoReporter;

import java.io.File;

/**
 * 封装与游戏中心服务交互的逻辑
 */
public final class GameSdkProxy
{
    /**
     * Set once by the first init call; every later call must pass the same appId and appKey or
     * init throws.
     */
    com.meizu.gamesdk.model.model.AppInfo gameInfo;
    /**
     * Set only by setAuthenticateListener and not read in this class; the AuthReceiver built in
     * init is handed this proxy.
     */
    MzAuthenticateListener authListener;

    /**
     * Registered on the application context, so it is not bound to any one Activity; exit
     * unregisters it but keeps the reference.
     */
    private BroadcastReceiver receiver;

    /**
     * Only the first call with a null gameInfo publishes it, may start AccountAuthController and
     * registers the AUTH receiver; later calls only compare.
     */
    public final void init(Context context, String appId, String appKey)
    {
        if (this.gameInfo == null)
        {
            this.gameInfo = new com.meizu.gamesdk.model.model.AppInfo(appId, appKey);
            // AccountCache receives this same AppInfo instance, so the cache and this proxy hold
            // one object.
            com.meizu.gamesdk.platform.AccountCache.getInstance().setAppInfo(this.gameInfo);
            String pkgName = "com.meizu.gamecenter.service";
            int version = com.meizu.gamesdk.utils.PackageUtils.getVersionCode(pkgName, context);
            // AccountAuthController runs only when the game center service reports version code
            // 3031000 or higher.
            if (version >= 3031000) {
                new AccountAuthController(context, this.gameInfo).start();
            }
            Log.i("MzGameSdk", "registerAuthenticateReceiver");
            this.receiver = new AuthReceiver(this);
            // The receiver listens for the AUTH action; registering on the application context
            // keeps it alive after the calling Activity finishes.
            context.getApplicationContext().registerReceiver(this.receiver, new IntentFilter("com.meizu.gamecenter.service.AUTH"));
            // Returning here skips the equality check, which only applies to calls after the
            // first.
            return;
        }

        com.meizu.gamesdk.model.model.AppInfo info = new com.meizu.gamesdk.model.model.AppInfo(appId, appKey);

        // Relies on AppInfo.equals comparing the id and key values, not identity.
        if (!this.gameInfo.equals(info)) {
            throw new IllegalArgumentException("game info cant change!");
        }

    }

    /**
     * Returns without calling cb when init has not run; otherwise cb always gets -1, even when
     * the service is too old for LogoutController.
     */
    public final void logout(Context context, MzLoginListener cb)
    {
        if (this.gameInfo == null) {
            return;
        }

        int version = com.meizu.gamesdk.utils.PackageUtils.getVersionCode("com.meizu.gamecenter.service", context);
        if (version >= 4002000) {
            new LogoutController(context).logout();
        }
        // A null listener is allowed; the logout then happens without any report.
        if (cb != null)
            cb.onLoginResult(LoginResultCode.LOGIN_LOGOUT, null, "登出成功");
    }

    public final void login(Activity activity, MzLoginListener cb)
    {
        int version =  com.meizu.gamesdk.utils.PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity);
        // Only the exact version code 4001002 runs the framework update check; when that check
        // starts an install and reports 102, login stops here.
        if ((version == 4001002) && checkFrameworkUpdate(activity, cb)) {
            return;
        }

        // login does not call checkInitialized, so LoginCallback may later pass a null gameInfo to
        // LoginController.
        new com.meizu.gamesdk.framework.client.FrameworkHelper(activity, cb, new LoginCallback(this)).start();
    }

    public final void loginPayGame(Activity activity, MzLoginListener cb)
    {
        int version = com.meizu.gamesdk.utils.PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity);
        // From 4005000 on, login requires init and throws otherwise; older services instead go
        // through the framework update check, and gameInfo may still be null.
        if (version >= 4005000)
            checkInitialized();
        else if (checkFrameworkUpdate(activity, cb)) {
            return;
        }
        new LoginController(activity, cb, this.gameInfo).start(5);
    }

    public final void pay(Activity activity, Bundle payInfo, MzPayListener cb)
    {
        checkInitialized();
        MzBuyInfo buyInfo = MzBuyInfo.fromBundle(payInfo);

        // The listener and the parsed order travel together as one Pair, which is the object
        // handed to FrameworkHelper alongside PayCallback.
        Pair callBackInfo = new Pair(cb, buyInfo);
        com.meizu.gamesdk.framework.client.FrameworkHelper helper = new com.meizu.gamesdk.framework.client.FrameworkHelper(activity, callBackInfo, new PayCallback(this));
        helper.start();
    }

    /**
     * Throws IllegalArgumentException when init has not stored gameInfo; the message names login
     * and payOnline, but every caller of this method gets the same check.
     */
    private void checkInitialized()
    {
        if (this.gameInfo == null)
            throw new IllegalArgumentException("must call init() before call login()/payOnline()");
    }

    public final void exit(Activity activity, MzExitListener cb)
    {
        checkInitialized();
        new ExitController(activity, cb, this.gameInfo).start(3);
        // gameInfo is not cleared here, so a later init only compares values and does not register
        // the receiver again.
        Log.i("MzGameSdk", "unRegisterAuthenticateReceiver");
        try
        {
            if (this.receiver != null) {
                // Any exception from unregisterReceiver, for example when the receiver is not
                // currently registered, is only logged as a warning.
                activity.getApplicationContext().unregisterReceiver(this.receiver);
            }
        } catch (Exception ex) {
            Log.w("MzGameSdk", "unRegisterReceiver:" + ex.getMessage());
        }
    }

    public final void authenticate(Activity activity, MzAuthenticateListener cb)
    {
        int version = com.meizu.gamesdk.utils.PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity);
        // Below 4000001 init is not required and the listener is called at once with -1, so cb
        // must be non-null on that branch.
        if (version >= 4000001)
        {
            checkInitialized();
            new AuthenticateController(activity, cb, this.gameInfo).start(4);
        } else {
            cb.onAuthenticateIDResult(-1, "The sdk service version is too low to support real name authentication");
        }
    }

    public final void submitRoleInfo(Activity activity, Bundle roleInfo)
    {
        int version = com.meizu.gamesdk.utils.PackageUtils.getVersionCode("com.meizu.gamecenter.service", activity);
        if (version >= 4008000)
        {
            checkInitialized();
            new RoleInfoReporter(activity, roleInfo, this.gameInfo).start(6);
        } else {
            // On services older than 4008000 the Bundle is handed to RoleInfoSubmitter and init is
            // not checked.
            RoleInfoSubmitter.submitRoleInfo(activity.getApplicationContext(), roleInfo);
        }
    }

    public final void setAuthenticateListener(MzAuthenticateListener authListener) {
        this.authListener = authListener;
    }

    /**
     * Returns true when an update was started and the login callback got 102; false when no
     * framework apk is found or copied, or the installed service is at least as new.
     */
    private static boolean checkFrameworkUpdate(Activity act, MzLoginListener cb){
        File file = null;
        // External storage under the app's Android/data folder is tried first; if UpdateInstaller
        // reports that external storage is not mounted, the app's internal files directory is used
        // instead.
        String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + act.getPackageName() + "/InstallCache/";
        if (!UpdateInstaller.isExternalStorageMounted())
            cacheDir = act.getApplicationContext().getFilesDir().getAbsolutePath() + "//InstallCache/";
        String apkPath = null;
        try
        {
            // A lookup failure is printed and leaves apkPath null, which makes the method return
            // false.
            apkPath = com.meizu.gamesdk.framework.client.FrameworkHelper.findFrameworkApk(act.getApplicationInfo().sourceDir);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (!TextUtils.isEmpty(apkPath))
        {
            file = new File(apkPath);
            // The cached copy keeps the found apk's file name, so a found file named x.apk is
            // copied to cacheDir followed by x.apk.
            String cachePath = cacheDir + file.getName();
            // installPath is changed only when the copy succeeds; otherwise there is no apk to
            // install.
            if (com.meizu.gamesdk.framework.client.FrameworkHelper.copyFile(act, apkPath, cachePath))
                com.meizu.gamesdk.framework.client.FrameworkHelper.installPath = cachePath;
            else
                apkPath = null;
        }

        boolean result = true;

        // do/while(false) lets each no-update case break out to the single return with result
        // false.
        do {
            if (TextUtils.isEmpty(apkPath)) {
                result = false;
                break;
            }

            // apkPath is still the found path here, not cachePath; the version string is the
            // characters from index 20 up to four before the end.
            String frameworkVersion = apkPath.substring(20, apkPath.length() - 4);

            PackageInfo info = null;
            try {
                info = act.getPackageManager().getPackageInfo("com.meizu.gamecenter.service", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String version = null;
            // When the service's PackageInfo cannot be read, version stays null, the comparison
            // below is skipped and the update goes ahead.
            if (info != null) {
                version = info.versionName;
            }
            // An apk version equal to or older than the installed versionName (compareVersion of 0
            // or less) means no update is needed.
            if ((version != null) && (com.meizu.gamesdk.framework.client.FrameworkHelper.compareVersion(frameworkVersion, version) <= 0)) {
                result = false;
                break;
            }

            //游戏中心版本过低，需要更新
            cb.onLoginResult(102, null, "魅族游戏框架版本过低");
            // installPath is a static field on FrameworkHelper, so the installer reads the path
            // set by the successful copy above; the Handler posts to the Activity's main looper.
            new com.meizu.gamesdk.install.ApkInstaller(act, com.meizu.gamesdk.framework.client.FrameworkHelper.installPath, new Handler(act.getMainLooper())).install();

        } while(false);

        return result;
    }
}
