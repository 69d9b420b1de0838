/*
 * Drives a remote game bar service for one activity. It binds, sends init with the package name
 * and bar gravity, forwards resume, pause, show and hide, and rebinds after the service dies. Each
 * of these calls is queued on one private HandlerThread, so service calls run in posting order off
 * the main thread, and each task re-checks the service and the activity first. The service calls
 * back through a response stub that can start an activity, take a snapshot or end the game. The
 * volatile paused and destroyed flags gate the rebind loop.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.meizu.gamebar.IMzGameBarResponse;
import com.meizu.gamebar.IMzGameBarService;
import com.meizu.gamesdk.core.controller.RetryTransferHelper;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.model.model.AppInfo;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.watchdog.FrameworkWatchdog;
import com.meizu.gamesdk.platform.AccountCache;
import com.meizu.gamesdk.utils.GameBarUtils;
import com.meizu.gamesdk.utils.ThreadUtils;

public final class GameBarPlatform extends RetryTransferHelper {
    /**
     * Set to null by release; queued tasks check it before calling the service.
     */
    Activity activity;
    ServiceConnector<IMzGameBarService> gameBarConnection;
    Handler mainHandler;

    /**
     * Runs every task given to postToWorker in order; release quits it safely.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    private int gravity = 0;

    private boolean ready = true;

    /**
     * Sent with onPause as key_resume_time, and with setResumeTime when the game exits.
     */
    long lastResumeTime = System.currentTimeMillis();

    /**
     * Starts true, so a rebind posted before initService or onActivityResume waits. It is volatile
     * because the rebind task polls it from the worker thread while lifecycle calls write it.
     */
    private volatile boolean paused = true;
    /**
     * Once true, the rebind wait loop ends and the rebind work is skipped; initService clears it
     * again.
     */
    private volatile boolean destroyed = false;

    public GameBarPlatform(final Activity activity, int gravity) {
        this.activity = activity;
        this.gravity = gravity;
        mainHandler = new Handler(Looper.getMainLooper());
        gameBarConnection = new ServiceConnector<>(activity,
                new ServiceConnector.BinderConverter() {
                    @Override
                    public Object convert(IBinder binder) {
                        return IMzGameBarService.Stub.asInterface(binder);
                    }
                },
                "com.meizu.gamecenter.gamebar.service",
                "com.meizu.gamecenter.service",
                activity.getApplication().getPackageName());

        workerThread = new HandlerThread("GameBarPlatformThread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    /**
     * Handed to the service with each onResume; the service calls these methods, so they may run
     * on a thread other than the main one.
     */
    private IMzGameBarResponse responseCallback = new IMzGameBarResponse.Stub() {

        @Override
        public void onStartIntent(Bundle params) throws RemoteException {

            // An exit request skips the intent path: ExitGameTask runs on the main thread to
            // report play time, finish the activity and kill the process.
            if(params.getInt("key_exit_game") == 1){
                ExitGameTask task = new ExitGameTask(GameBarPlatform.this);
                ThreadUtils.runOnMainThread(task);
                return;
            }

            try {
                // A missing intent or a null activity throws and lands in the catch below, so the
                // call only logs.
                Intent intent = params.getParcelable("intentBackgroud");
                Bundle extras = intent.getExtras();
                if(extras == null){
                    extras = new Bundle();
                }
                extras.putInt("systemUiVisibility", activity.getWindow().getDecorView().getSystemUiVisibility());
                // getExtras returns a copy, so the updated extras must be put back for the started
                // activity to see the UI flags.
                intent.putExtras(extras);
                if((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) > 0){
                    intent.putExtra("bFullScreen", true);
                } else {
                    intent.putExtra("bFullScreen", false);
                }
                activity.startActivity(intent);
            } catch (Exception e){
                Log.w("GameBarPlatformImpl", e);
            }
        }

        @Override
        public void onTakeSnapshot() throws RemoteException {
            // When the bar state is 0, no snapshot is taken and the call returns at once.
            if(GameBarUtils.getGameBarState(activity) == 0){
                return ;
            }

            // take the snapshot on the main thread and wait until it is done
            synchronized (lock){
                // Posting while holding lock prevents a lost wakeup: the posted runnable can't
                // enter its synchronized block to notify until wait below releases the lock.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        GameBarUtils.takeSnapshot(activity);
                        synchronized (lock){
                            lock.notify();
                        }
                    }
                });

                try {
                    // Blocks the calling thread until the main thread has taken the snapshot; an
                    // interrupt only logs and returns early.
                    lock.wait();
                } catch (InterruptedException e) {
                    Log.w("GameBarPlatformImpl", e);
                }
            }
        }
    };

    Object lock = new Object();

    /**
     * Linked to the service binder after each init or rebind; when that binder dies it clears the
     * connection and queues a rebind.
     */
    IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            gameBarConnection.reset();
            Log.d("GameBarPlatformImpl", "binderDied()");
            rebindService();
        }
    };

    public final void initService() {
        final int gravity = this.gravity;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try{
                    // get game bar service
                    IMzGameBarService gameBarService = gameBarConnection.getService();

                    // if service is null, start it and wait briefly
                    if(gameBarService == null){
                        // Starts the connection through the inherited retry helper, then sleeps
                        // one second on the worker thread and asks again; a still-null service
                        // skips init entirely.
                        enabled = true;
                        start(activity);
                        Thread.sleep(1000);
                        gameBarService = gameBarConnection.getService();
                    }

                    if (gameBarService != null) {
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());
                            bundle.putInt("gamebar_gravity", gravity);
                            gameBarService.init(bundle);
                        }
                        try {
                            Log.d("GameBarPlatformImpl", "linkToDeath() = " + gameBarService.toString());
                            // Linking here makes a later service death reach deathRecipient and so
                            // rebindService.
                            gameBarService.asBinder().linkToDeath(deathRecipient, 0);
                        } catch (Exception e) {
                            Log.d("GameBarPlatformImpl", e.getMessage());
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        postToWorker(task);

        // Set right after posting, on the caller's thread, so they change before the init task has
        // run; this also lets a waiting rebind loop go on.
        paused = false;
        destroyed = false;
    }

    /**
     * Tasks already queued see a null activity and skip their service calls; the worker thread
     * ends once they have run. Stopping the watchdog shuts down its shared executor for good.
     */
    public final void release() {

        // unbind service
        if (gameBarConnection != null) gameBarConnection.unbind();
        activity = null;
        // Ends a rebind task waiting in its sleep loop within three seconds and makes it skip the
        // rebind.
        destroyed = true;
        // quitSafely lets tasks already due run, then stops the looper; later posts return false
        // and the task is dropped.
        workerThread.quitSafely();
        // stop watchdog
        FrameworkWatchdog.getInstance().stop();
    }

    public final void onActivityResume() {
        Log.d("GameBarPlatformImpl", "onActivityResume");
        paused = false;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                IMzGameBarService service = gameBarConnection.getService();
                if (service != null) {
                    try {
                        if (activity != null) {
                            // Stamped on the worker just before onResume, so pause and exit
                            // measure from when the service was told.
                            lastResumeTime = System.currentTimeMillis();
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());
                            // This is the only place responseCallback is passed to the service.
                            service.onResume(bundle, responseCallback);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        postToWorker(task);
    }

    public final void onActivityPause() {
        Log.d("GameBarPlatformImpl", "onActivityPause");

        paused = true;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                IMzGameBarService service = gameBarConnection.getService();
                if (service != null) {
                    try {
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());

                            // add account and game ids when both are known
                            MzAccountInfo accountInfo = AccountCache.getInstance().getAccountInfo();
                            AppInfo gameInfo = AccountCache.getInstance().getAppInfo();

                            // Uid, app id and resume time are added only when both cached values
                            // are non-empty; otherwise onPause gets just the package name.
                            if (null != accountInfo && !TextUtils.isEmpty(accountInfo.getUid()) && gameInfo != null && !TextUtils.isEmpty(gameInfo.getAppId())) {
                                bundle.putString("accountUid", accountInfo.getUid());
                                bundle.putString("appid", gameInfo.getAppId());
                                bundle.putLong("key_resume_time", lastResumeTime);
                            }

                            service.onPause(bundle);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        postToWorker(task);
    }

    /**
     * Show and hide send only the package name and do nothing if the service or the activity is
     * missing when the task runs.
     */
    public final void showGameBar() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                IMzGameBarService service = gameBarConnection.getService();
                if (service != null) {
                    try {
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());
                            service.showGameBar(bundle);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        postToWorker(task);
    }

    public final void hideGameBar() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                IMzGameBarService service = gameBarConnection.getService();
                if (service != null) {
                    try {
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());
                            service.hideGameBar(bundle);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        postToWorker(task);
    }

    /**
     * Reuses initService, so the fresh init task queues behind any work already on the worker
     * thread and the flags are reset too.
     */
    @Override
    protected final void onRetryTransfer() {
        Log.i("GameBarPlatformImpl", "retry bind service");
        // The game center runs again: drop the failed binding and send init once more.
        gameBarConnection.reset();
        initService();
    }

    /**
     * All lifecycle and bar calls funnel through here, so none of their tasks run at the same
     * time.
     */
    private void postToWorker(Runnable task) {
        if (!ready) {
            return;
        }
        workerHandler.post(task);
    }

    public final void rebindService() {

        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // wait while the activity is paused
                    while (!destroyed && paused) {
                        Thread.sleep(3000);
                    }

                    // Nothing is rebound when the framework is no longer installed or the platform
                    // was released during the wait.
                    if (!destroyed && FrameworkHelper.isFrameworkInstalled(activity)) {

                        // reinit if service is null
                        IMzGameBarService gameBarService = gameBarConnection.getService();

                        if (gameBarService == null) {
                            enabled = true;
                            start(activity);
                            Thread.sleep(3000);
                            gameBarService = gameBarConnection.getService();
                        }

                        // init account auth service
                        if (AccountCache.getInstance().getAppInfo() != null) {
                            new AccountAuthController(activity, AccountCache.getInstance().getAppInfo()).start();
                        }

                        // rebind service
                        Bundle bundle = new Bundle();
                        bundle.putString("packageName", activity.getApplication().getPackageName());
                        if (gameBarService != null && activity != null) {
                            // reBinder takes the place of init here, and the gravity is not sent
                            // again.
                            gameBarService.reBinder(bundle);
                        }

                        try {
                            Log.d("GameBarPlatformImpl", "linkToDeath() = " + gameBarService.toString());
                            gameBarService.asBinder().linkToDeath(deathRecipient, 0);
                        } catch (Exception e) {
                            Log.d("GameBarPlatformImpl", e.getMessage());
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        postToWorker(task);
    }


}
