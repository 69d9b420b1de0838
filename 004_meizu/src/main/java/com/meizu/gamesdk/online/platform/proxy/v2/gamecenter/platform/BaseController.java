package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.model.model.AppInfo;

/**
 * Template for one authenticated call to the account service. Subclasses supply the request and
 * the result handling, and every callback reaches them on the main thread.
 */
public abstract class BaseController {

    protected Activity mActivity;
    protected AppInfo mGameInfo;
    private Handler mUiHandler;

    ServiceConnector mServiceBinder;

    public BaseController(Activity activity, AppInfo gameAppInfo) {
        mActivity = activity;
        // Dereferences the activity before the null check below, so a null activity fails here
        // with a NullPointerException rather than with the IllegalArgumentException.
        mUiHandler = new Handler(mActivity.getMainLooper());
        mGameInfo = gameAppInfo;
        if (mActivity == null) {
            throw new IllegalArgumentException("activity cant be null!");//忽略$NON-NLS-1$
        }

        ServiceConnector.BinderConverter stub = new ServiceConnector.BinderConverter() {
            @Override
            public final Object convert(IBinder service) {
                return IAccountAuthService.Stub.asInterface(service);
            }
        };
        // Binds the account auth service by action and package name; getting the binder as
        // IAccountAuthService depends on the stub above.
        mServiceBinder = new ServiceConnector(mActivity, stub, "com.meizu.account.auth.service"
                , "com.meizu.gamecenter.service");
    }

    protected abstract void handleResult(Bundle result);
    protected abstract void handleError(int errorCode, String errorMsg);
    protected abstract void onAuthDone();
    protected abstract void authenticate(IAccountAuthService service, IAccountAuthResponse resp);

    public final void startAuth() {
        new BaseControllerClosure2(this).execute();
    }
    private void runOnUiThread(Runnable runnable) {
        mUiHandler.post(runnable);
    }

    static void access$500(BaseController controller, Runnable runnable) {
        controller.runOnUiThread(runnable);
    }

    /**
     * If the service's intent cannot be started, onAuthDone still runs on the main thread, so the
     * flow is never left pending.
     */
    static void access$600(final BaseController controller, Intent intent) {
        try {
            controller.mActivity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            controller.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    controller.onAuthDone();
                }
            });
        }
    }
}
