/*
 * Holds a ServiceConnector for the account auth service and starts initialisation by running an
 * InitTask built from this controller. The constructor supplies a converter that wraps raw binders
 * with IAccountAuthService.Stub.asInterface, together with the action, service package and this
 * app's package name. The fields are package-private, so other classes in this package can reach
 * them. The static helpers read an installed package's version data and fall back to a default
 * when the lookup fails.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.util.Log;

import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.model.model.AppInfo;

public class InitController {
    private static final String TAG = "InitController";
    ServiceConnector<IAccountAuthService> mServiceBinder;
    Context mContext;
    AppInfo mGameAppInfo;

    public InitController(Context context, AppInfo gameAppInfo) {
        this.mContext = context;
        this.mGameAppInfo = gameAppInfo;
        ServiceConnector.BinderConverter<IAccountAuthService> serviceStub = new ServiceConnector.BinderConverter<IAccountAuthService>(){

            @Override
            public final IAccountAuthService convert(IBinder iBinder) {
                return IAccountAuthService.Stub.asInterface(iBinder);
            }
        };
        this.mServiceBinder = new ServiceConnector<IAccountAuthService>(context, serviceStub, "com.meizu.account.auth.service", "com.meizu.gamecenter.service", context.getApplicationContext().getPackageName());
    }

    public final void startInit() {
        // Each call builds a fresh InitTask, so repeated calls start separate initialisations.
        new InitTask(this).execute();
    }

    /**
     * Returns 0 when the package is missing or the lookup throws, so 0 cannot be told apart from a
     * failed lookup.
     */
    static int getVersionCode(String packageName, Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionCode;
        }
        catch (Exception exception) {
            Log.w("InitController", exception);
            return 0;
        }
    }

    /**
     * Returns an empty string on any lookup failure instead of throwing.
     */
    static String getVersionName(String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        }
        catch (Exception exception) {
            Log.w("InitController", exception);
            return "";
        }
    }

    static void logServiceException() {
        Log.e("InitController", "service exception");
    }

}
