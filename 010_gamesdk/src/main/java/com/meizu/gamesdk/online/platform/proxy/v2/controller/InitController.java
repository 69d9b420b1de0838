package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.model.model.AppInfo;

public final class InitController {
    Context context;
    AppInfo gameInfo;
    ServiceConnector<IAccountAuthService> accountServiceBinder;

    public InitController(Context context, AppInfo gameInfo) {
        ServiceConnector.BinderConverter<IAccountAuthService> converter = new ServiceConnector.BinderConverter<IAccountAuthService>() {
            @Override
            public final IAccountAuthService convert(IBinder iBinder) {
                return IAccountAuthService.Stub.asInterface(iBinder);
            }
        };
        this.context = context;
        this.gameInfo = gameInfo;
        this.accountServiceBinder = new ServiceConnector<>(this.context, converter,
                "com.meizu.account.auth.service", "com.meizu.gamecenter.service",
                this.context.getApplicationContext().getPackageName());
    }

    static int getVersionCode(String packageName, Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Log.w("InitController", e);
        }
        return versionCode;
    }

    static String getVersionName(String packageName, Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Log.w("InitController", e);
        }

        return versionName;
    }
}
