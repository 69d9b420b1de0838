package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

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

    /**
     * True until the TransferActivity has been started once; after that an unreachable service is
     * reported through onServiceException.
     */
    boolean mNeedTransfer = true;
    BroadcastReceiver mReceiver;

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

    protected abstract void onServiceResult(Bundle result);
    protected abstract void onServiceError(int errorCode, String errorMsg);
    protected abstract void onServiceException();
    protected abstract void requestService(IAccountAuthService service, IAccountAuthResponse resp)
            throws RemoteException;

    public final void startAuth() {
        new AccountAuthTask(this).execute();
    }

    /**
     * Starts the game center's TransferActivity, which brings up its service; the service
     * announces itself with the "com.meizu.gamecenter.service.run" broadcast.
     */
    final void startTransfer() {
        mNeedTransfer = false;
        mReceiver = new TransferReceiver(this);
        mActivity.getApplicationContext().registerReceiver(mReceiver,
                new IntentFilter("com.meizu.gamecenter.service.run"));
        mActivity.runOnUiThread(new StartTransferTask(this));
    }

    /**
     * The service runs after the transfer: send the request again.
     */
    final void handleBroadcast() {
        startAuth();
    }
    private void runOnUiThread(Runnable runnable) {
        mUiHandler.post(runnable);
    }

    static void runOnUiThread(BaseController controller, Runnable runnable) {
        controller.runOnUiThread(runnable);
    }

    /**
     * If the service's intent cannot be started, onServiceException still runs on the main thread, so the
     * flow is never left pending.
     */
    static void startServiceIntent(BaseController controller, Intent intent) {
        try {
            controller.mActivity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            controller.runOnUiThread(new StartIntentFailedTask(controller));
        }
    }
}
