/*
 * Connects a host Activity to a remote game-bar service. The constructor builds a service
 * connector and a dedicated worker HandlerThread, and the public methods each post one binder call
 * onto that thread. A task does nothing if no service is connected or the activity has been
 * released. The service calls back through responseCallback, which reports the play period on
 * exit, launches a service-supplied intent for the host after checks, or takes a snapshot on the
 * main thread while the binder thread waits. resumeTime is shared state: notifyResume resets it,
 * while notifyPause and the exit callback report it.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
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
import com.meizu.gamesdk.account.RetryController;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.AppInfo;
import com.meizu.gamesdk.platform.AccountCache;
import com.meizu.gamesdk.utils.GameBarUtils;
import com.meizu.gamesdk.utils.ThreadUtils;

import java.util.List;

public final class GameBarPlatform extends RetryController {
    /**
     * Host activity. release sets it to null, and each worker task checks for null before touching
     * it.
     */
    Activity activity;
    ServiceConnector<IMzGameBarService> serviceBinder;
    Handler mainHandler;
    private HandlerThread workerThread;
    private Handler workerHandler;
    /**
     * Monitor that onTakeSnapshot uses to block the calling binder thread until the main-thread
     * snapshot runnable notifies it.
     */
    Object waitLock;
    /**
     * Gravity value sent to the service by bind as gamebar_gravity.
     */
    private int mode;
    /**
     * postToWorker drops every task while this is false.
     */
    private boolean active;
    /**
     * Wall-clock millis of the last resume, starting at construction time; it is sent as the start
     * of the play period on pause and on exit.
     */
    private long resumeTime;
    private IMzGameBarResponse responseCallback;

    public GameBarPlatform(Activity activity, int mode) {
        this.mode = 0;
        this.active = true;
        this.resumeTime = System.currentTimeMillis();
        // This callback is only handed to the service in notifyResume, so the fields it reads are
        // assigned by the time the service can invoke it.
        this.responseCallback = new IMzGameBarResponse.Stub() {
            @Override
            public final void onStartIntent(Bundle extras) throws RemoteException {
                // A key_exit_game value of 1 asks for the play period to be recorded. That report
                // is made on the main thread with the stored resumeTime and the current time, and
                // no intent is started.
                if (extras.getInt("key_exit_game") == 1) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        public final void run() {
                            IMzGameBarService service;
                            if (serviceBinder != null && (service = serviceBinder.getService()) != null) {
                                try {
                                    service.setResumeTime("com.meizu.gamecenter.gamebar.service", resumeTime, System.currentTimeMillis(), activity.getPackageName());
                                } catch (RemoteException e) {
                                    Log.w("GameBarPlatformImpl", e);
                                }
                            }
                        }
                    });
                    return;
                }

                try {
                    // If the bundle carries no intentBackgroud parcelable, the null dereference
                    // that follows is caught and logged by the catch below.
                    Intent intent = extras.getParcelable("intentBackgroud");
                    // Clears all four URI-permission grant flags, so an intent supplied by the
                    // service cannot carry URI access granted by the host.
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    // Refuses intents that resolve to a non-exported activity of the host's own
                    // package, which the host could otherwise be made to open.
                    if (targetsPrivateComponent(intent)) {
                        Log.w("GameBarPlatformImpl", "intent targets a non-exported component");
                        return;
                    }
                    Bundle extraData = intent.getExtras();
                    if (extraData == null) {
                        extraData = new Bundle();
                    }

                    // pass the host window's UI visibility and fullscreen state along with the intent
                    extraData.putInt("systemUiVisibility", activity.getWindow().getDecorView().getSystemUiVisibility());
                    intent.putExtras(extraData);
                    // Masks the window flags with FLAG_FULLSCREEN, and any nonzero result means
                    // fullscreen. For example, flags 0x400 give bFullScreen true, and flags 0 give
                    // false.
                    int fullscreenFlag = activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    if (fullscreenFlag > 0) {
                        intent.putExtra("bFullScreen", true);
                    } else {
                        intent.putExtra("bFullScreen", false);
                    }

                    // Runs on the binder thread. Any failure to start the activity is caught and
                    // logged below.
                    activity.startActivity(intent);

                } catch (Exception e) {
                    Log.w("GameBarPlatformImpl", e);
                }

            }

            @Override
            public final void onTakeSnapshot() throws RemoteException {
                //截屏功能
                boolean canTakeSnapshot = GameBarUtils.getGameBarState(activity) != 0;
                if (canTakeSnapshot) {
                    // The lock is taken before posting, so the main-thread notify cannot come
                    // before this thread waits. The runnable's synchronized block can only enter
                    // once wait releases the monitor.
                    synchronized (waitLock) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                GameBarUtils.takeSnapshot(activity);
                                synchronized (waitLock) {
                                    waitLock.notify();
                                }
                            }
                        });

                        try {
                            // Blocks the binder thread until the snapshot runnable finishes. An
                            // interrupt ends the wait and is logged.
                            waitLock.wait();
                        } catch (InterruptedException e) {
                            Log.w("GameBarPlatformImpl", e);
                        }
                    }

                }
            }
        };

        this.waitLock = new Object();
        this.activity = activity;
        this.mode = mode;
        this.mainHandler = new Handler(Looper.getMainLooper());
        ServiceConnector.BinderConverter<IMzGameBarService> converter = new ServiceConnector.BinderConverter<IMzGameBarService>() {
            @Override
            public final IMzGameBarService convert(IBinder iBinder) {
                return IMzGameBarService.Stub.asInterface(iBinder);
            }

        };

        // Each worker task treats a null result from getService as not connected and skips its
        // call.
        this.serviceBinder = new ServiceConnector<>(this.activity, converter,
                "com.meizu.gamecenter.gamebar.service",
                "com.meizu.gamecenter.service",
                this.activity.getApplication().getPackageName());

        // Every public binder call runs on this single thread, so the calls execute in the order
        // posted and never block the caller.
        this.workerThread = new HandlerThread("GameBarPlatformThread");
        this.workerThread.start();
        this.workerHandler = new Handler(this.workerThread.getLooper());

    }

    /**
     * Sends the host package name and gravity to the service's init. onRetry also calls it.
     */
    public final void bind() {
        final int mode = this.mode;

        this.postToWorker(new Runnable() {
            public final void run() {
                // binds the game-bar service and inits it with the gravity (mode)
                IMzGameBarService service;
                if ((service = serviceBinder.getService()) != null) {
                    try {
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());
                            bundle.putInt("gamebar_gravity", mode);
                            service.init(bundle);
                        }
                    } catch (RemoteException e) {
                        // the service is gone; nothing to do
                    }
                }
            }
        });
    }

    /**
     * Unbinds first, then clears activity so that tasks still queued on the worker see null and
     * skip. quitSafely lets messages that are already due run before the thread stops.
     */
    public final void release() {
        this.serviceBinder.unbind();

        this.activity = null;
        this.workerThread.quitSafely();
    }

    /**
     * Resets resumeTime on the worker thread and registers responseCallback with the service,
     * which is the only place the callback is handed over.
     */
    public final void notifyResume() {
        this.postToWorker(new Runnable() {
            public final void run() {
                IMzGameBarService service;
                if ((service = serviceBinder.getService()) != null) {
                    try {
                        if (activity != null) {
                            resumeTime = System.currentTimeMillis();
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());
                            service.onResume(bundle, responseCallback);
                        }
                    } catch (RemoteException e) {
                        // the service is gone; nothing to do
                    }

                }
            }
        });
    }

    /**
     * Reports the pause together with the play period start when account details are available.
     */
    public final void notifyPause() {
        this.postToWorker(new Runnable() {
            public final void run() {
                IMzGameBarService service;
                if ((service = serviceBinder.getService()) != null) {
                    try {
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());
                            MzAccountInfo mzAccountInfo = AccountCache.getInstance().getAccountInfo();
                            AppInfo appInfo = AccountCache.getInstance().getAppInfo();
                            // Uid, app id and resumeTime are added only when both the cached
                            // account and the app info exist with nonempty ids. Otherwise the
                            // service receives only the package name.
                            if (mzAccountInfo != null && !TextUtils.isEmpty(mzAccountInfo.getUid())
                                    && appInfo != null && !TextUtils.isEmpty(appInfo.getAppId())) {
                                bundle.putString("accountUid", mzAccountInfo.getUid());
                                bundle.putString("appid", appInfo.getAppId());
                                bundle.putLong("key_resume_time", resumeTime);
                            }
                            service.onPause(bundle);
                        }
                    } catch (RemoteException e) {
                        // the service is gone; nothing to do
                    }

                }
            }
        });
    }

    /**
     * Asks the service to show the bar for this package. It does nothing when not connected or
     * after release.
     */
    public final void showBar() {
        this.postToWorker(new Runnable() {
            public final void run() {
                IMzGameBarService service;
                if ((service = serviceBinder.getService()) != null) {
                    try {
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());
                            service.showGameBar(bundle);
                        }
                    } catch (RemoteException e) {
                        // the service is gone; nothing to do
                    }

                }
            }
        });
    }

    /**
     * Asks the service to hide the bar for this package, with the same skip conditions as showBar.
     */
    public final void hideBar() {
        this.postToWorker(new Runnable() {
            public final void run() {
                IMzGameBarService service;
                if ((service = serviceBinder.getService()) != null) {
                    try {
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("packageName", activity.getApplication().getPackageName());
                            service.hideGameBar(bundle);
                        }
                    } catch (RemoteException e) {
                        // the service is gone; nothing to do
                    }

                }
            }
        });
    }

    /**
     * A retry simply re-runs bind, which posts a fresh init to the worker thread.
     */
    @Override
    protected final void onRetry() {
        Log.i("GameBarPlatformImpl", "retry bind service");
        this.bind();
    }

    /**
     * Returns true when any activity matching the intent belongs to the host package and is not
     * exported. A null result list counts as no match.
     */
    private boolean targetsPrivateComponent(Intent intent) {
        List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (matches == null) {
            return false;
        }
        String ownPackage = activity.getPackageName();
        for (ResolveInfo match : matches) {
            ActivityInfo info = match.activityInfo;
            if (info != null && ownPackage.equals(info.packageName) && !info.exported) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues the task on the worker thread unless active is false.
     */
    private void postToWorker(Runnable runnable) {
        if (!active) {
            return;
        }
        this.workerHandler.post(runnable);
    }
}
