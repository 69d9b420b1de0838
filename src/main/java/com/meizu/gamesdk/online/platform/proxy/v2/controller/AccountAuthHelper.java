/*
 * Keeps one client's context and app info together with a connector that binds an account-auth
 * service and turns its binder into the service interface. Static helpers read an installed
 * package's version code or version name, and another writes the shared service-exception log
 * line.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.model.model.AppInfo;

public final class AccountAuthHelper {

    ServiceConnector<IAccountAuthService> serviceHolder;
    Context context;
    AppInfo appInfo;

    /**
     * Reads the version code of the named package; any failure, including a package that is not
     * installed, is logged and yields 0.
     */
    static int getVersionCode(String pkgName, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            Log.w("InitController", e);
        }
        return 0;
    }

    /**
     * Same lookup for the version name, but on failure it yields an empty string rather than null.
     */
    static String getVersionName(String pkgName, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            Log.w("InitController", e);
        }
        return "";
    }

    public AccountAuthHelper(Context context, AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
        // The connector gets two fixed service identifiers and this app's package name, read from
        // the application context.
        serviceHolder = new ServiceConnector<IAccountAuthService>(
                context,
                new ServiceConnector.BinderConverter() {
                    @Override
                    public Object convert(IBinder b) {
                        return IAccountAuthService.Stub.asInterface(b);
                    }
                },
                "com.meizu.account.auth.service",
                "com.meizu.gamecenter.service",
                context.getApplicationContext().getPackageName()
        );
    }

    static void logServiceException() {
        Log.e("InitController", "service exception");
    }
}
