package com.meizu.gamesdk.core.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.model.model.AppInfo;

/**
 * One request to the account auth service of the game center: start(type) binds the service and
 * runs doRequest on an AccountAuthTask, off the main thread. The service answers through an
 * IAccountAuthResponse on a binder thread; result, error and exception all reach the subclass on
 * the main thread.
 * <p>
 * When the service cannot be bound, the game center's TransferActivity is started once and the
 * request is sent again when the service reports that it runs. When the service answers "retry",
 * requestService goes the same way through the RetryTransferActivity of RetryTransferHelper.
 */
public abstract class BaseController extends RetryTransferHelper {
    private static final String TAG = "BaseController";

    protected final Activity activity;
    /**
     * The same activity, under the name the login controller reads.
     */
    protected final Context context;
    protected final AppInfo appInfo;
    protected int requestType;

    /**
     * Unbound by the AccountAuthTask after each request; the next request binds again.
     */
    ServiceConnector<IAccountAuthService> serviceBinder;

    /**
     * True until the TransferActivity has been started once; after that an unreachable service is
     * reported through onServiceException.
     */
    boolean needTransfer = true;

    private final Handler uiHandler;

    public BaseController(Activity activity, AppInfo appInfo) {
        if (activity == null) {
            throw new IllegalArgumentException("activity cant be null!");
        }
        this.activity = activity;
        this.context = activity;
        this.appInfo = appInfo;
        this.uiHandler = new Handler(activity.getMainLooper());
        this.serviceBinder = new ServiceConnector<IAccountAuthService>(activity, new AuthServiceConverter(),
                "com.meizu.account.auth.service", "com.meizu.gamecenter.service",
                activity.getApplicationContext().getPackageName());
    }

    protected abstract void onServiceResult(Bundle result);

    protected abstract void onServiceError(int code, String msg);

    protected abstract void onServiceException();

    /**
     * Sends the request to the bound service; runs on the AccountAuthTask's thread.
     */
    protected abstract void doRequest(IAccountAuthService service, IAccountAuthResponse response)
            throws RemoteException;

    /**
     * The request as one bundle tagged with its "transaction_type" (10001 login, 10002 pay, 10003
     * authenticate, 10004 exit); null for a request without one.
     */
    protected Bundle buildRequestBundle() {
        return null;
    }

    /**
     * Parameters every request carries besides its own: the sdk version and the
     * systemUiVisibility of the game's window, so the service's screens match the game's.
     */
    protected final void addCommonParams(Bundle bundle) {
        bundle.putInt("key_sdk_version", 1);
        bundle.putInt("systemUiVisibility", activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    /**
     * Request types: 1 login, 2 pay, 3 exit, 4 authenticate ID, 5 pay-game login, 6 role info.
     */
    public final void start(int requestType) {
        this.requestType = requestType;
        new AccountAuthTask(this).execute();
    }

    /**
     * Asks again after the service answered "retry": once per controller, through the
     * RetryTransferActivity; the request is sent again in onRetryTransfer. Without that activity
     * (a second retry, or a game center older than 4002000) the request fails.
     */
    protected final void requestService(int requestType) {
        this.requestType = requestType;
        if (!start(activity)) {
            onServiceException();
        }
    }

    /**
     * The service runs again after a transfer or a retry transfer: send the request again.
     */
    @Override
    protected final void onRetryTransfer() {
        Log.i(TAG, "request again, type " + requestType);
        new AccountAuthTask(this).execute();
    }

    /**
     * Starts the TransferActivity of the game center, which brings up its service; the service
     * announces itself with the "com.meizu.gamecenter.service.run" broadcast.
     */
    final void startTransfer(Activity activity) {
        needTransfer = false;
        receiver = new TransferReceiver(this);
        activity.getApplicationContext().registerReceiver(receiver,
                new IntentFilter("com.meizu.gamecenter.service.run"));
        activity.runOnUiThread(new OpenTransferTask(this));
    }

    private void runOnUiThread(Runnable runnable) {
        uiHandler.post(runnable);
    }

    /**
     * Posts to the main thread; the response binder calls this from a binder thread.
     */
    static void postToMainThread(BaseController controller, Runnable runnable) {
        controller.runOnUiThread(runnable);
    }

    /**
     * Starts an intent the service sent (its login, pay or exit screen) from the game's activity.
     * If it cannot be started, onServiceException still runs on the main thread, so the request
     * is never left pending.
     */
    static void startServiceIntent(final BaseController controller, Intent intent) {
        try {
            controller.activity.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, e);
            controller.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    controller.onServiceException();
                }
            });
        }
    }
}
