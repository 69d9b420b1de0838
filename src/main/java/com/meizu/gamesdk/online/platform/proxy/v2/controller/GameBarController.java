/*
 * Drives a floating game bar that a separately bound service provides for one activity. The public
 * calls init, resume, pause, show and hide are queued on a private worker thread, and each does
 * nothing while the service is unbound or after destroy clears the activity; the retry hook
 * re-runs init. The service calls back through a binder stub that can end the game, start an
 * activity with the window's UI state, or block its binder thread while the main thread takes a
 * snapshot. destroy unbinds, drops the activity and stops the worker thread.
 */
package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.meizu.gamebar.IMzGameBarResponse;
import com.meizu.gamebar.IMzGameBarService;
import com.meizu.gamesdk.core.controller.RetryTransferHelper;
import com.meizu.gamesdk.core.controller.service.ServiceConnector;
import com.meizu.gamesdk.model.model.AppInfo;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.utils.AccountSession;
import com.meizu.gamesdk.utils.GameBarUtils;

public final class GameBarController extends RetryTransferHelper {

    Activity activity;
    private int gravity = Gravity.NO_GRAVITY;
    /**
     * post checks this before queuing; while it is false every call is dropped.
     */
    private boolean enabled = true;
    ServiceConnector<IMzGameBarService> serviceHolder;
    Handler mainHandler;
    private HandlerThread handlerThread;
    private Handler workerHandler;
    /**
     * Time of the last resume sent to the service, starting at construction; pause passes it as
     * key_resume_time when an account is logged in.
     */
    private long resumeTime = System.currentTimeMillis();
    /**
     * Monitor used by takeSnapshot so the caller can wait for main-thread work.
     */
    Object lock = new Object();

    public GameBarController(Activity activity, int gravity) {
        this.activity = activity;
        this.gravity = gravity;
        // Handler on the main looper, used for work that touches the activity: finishing the game
        // and taking snapshots.
        mainHandler = new Handler(Looper.getMainLooper());
        serviceHolder = new ServiceConnector<IMzGameBarService>(
                activity,
                new ServiceConnector.BinderConverter() {
                    @Override
                    public Object convert(IBinder b) {
                        return IMzGameBarService.Stub.asInterface(b);
                    }
                },
                "com.meizu.gamecenter.gamebar.service",
                "com.meizu.gamecenter.service",
                activity.getApplication().getPackageName()
        );
        // The worker thread is started here and quit by destroy().
        handlerThread = new HandlerThread("GameBarPlatformThread");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    public final void initGameBar() {
        final int gravity = this.gravity;
        post(new Runnable() {
            @Override
            public void run() {
                IMzGameBarService service = serviceHolder.getService();
                // If the service is not bound yet, the call is silently skipped; onRetryTransfer
                // runs init again later.
                if (service == null) {
                    return;
                }
                try {
                    // activity is null after destroy, so tasks still queued at that point do
                    // nothing.
                    if (activity != null) {
                        Bundle args = baseArgs(GameBarController.this);
                        args.putInt("gamebar_gravity", gravity);
                        service.init(args);
                    }
                } catch (Exception e) {
                    Log.w("GameBarPlatformImpl", e);
                }
            }
        });
    }

    /**
     * Unbinds first, then clears activity so queued tasks become no-ops, then quits the worker
     * thread once the messages already due have run.
     */
    public final void destroy() {
        serviceHolder.unbind();
        activity = null;
        handlerThread.quitSafely();
    }

    public final void resume() {
        post(new Runnable() {
            @Override
            public void run() {
                IMzGameBarService service = serviceHolder.getService();
                if (service == null) {
                    return;
                }
                try {
                    if (activity != null) {
                        // resumeTime changes only when a resume actually reaches the service.
                        resumeTime = System.currentTimeMillis();
                        // Passes the response stub so the service can call back for intents and
                        // snapshots.
                        service.onResume(baseArgs(GameBarController.this), gameBarResponse);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final void pause() {
        post(new Runnable() {
            @Override
            public void run() {
                IMzGameBarService service = serviceHolder.getService();
                if (service == null) {
                    return;
                }
                try {
                    if (activity != null) {
                        Bundle args = baseArgs(GameBarController.this);
                        // Pause adds the account uid, app id and resume time when a session
                        // exists.
                        service.onPause(addAccountArgs(GameBarController.this, args));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final void show() {
        post(new Runnable() {
            @Override
            public void run() {
                IMzGameBarService service = serviceHolder.getService();
                if (service == null) {
                    return;
                }
                try {
                    if (activity != null) {
                        service.showGameBar(baseArgs(GameBarController.this));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final void hide() {
        post(new Runnable() {
            @Override
            public void run() {
                IMzGameBarService service = serviceHolder.getService();
                if (service == null) {
                    return;
                }
                try {
                    if (activity != null) {
                        service.hideGameBar(baseArgs(GameBarController.this));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Single entry to the worker queue, so every service call runs in order on
     * GameBarPlatformThread and off the main thread.
     */
    private void post(Runnable r) {
        if (!enabled) {
            return;
        }
        workerHandler.post(r);
    }

    /**
     * The game bar service's callbacks: an exit request finishes the game on the main thread,
     * anything else starts the intent it carries; a snapshot request blocks until it is taken.
     */
    private IMzGameBarResponse gameBarResponse = new IMzGameBarResponse.Stub() {
        @Override
        public void onStartIntent(Bundle bundle) throws RemoteException {
            // A bundle whose key_exit_game is 1 ends the game: the activity is finished and the
            // process killed on the main thread, and no intent is started.
            if (bundle.getInt("key_exit_game") == 1) {
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        activity.finish();
                        Process.killProcess(Process.myPid());
                    }
                });
                return;
            }
            startIntent(GameBarController.this, bundle);
        }

        @Override
        public void onTakeSnapshot() throws RemoteException {
            // Runs on a binder thread and blocks it until the snapshot is done.
            takeSnapshot(GameBarController.this);
        }
    };

    @Override
    protected final void onRetryTransfer() {
        Log.i("GameBarPlatformImpl", "retry bind service");
        // Re-sends init with the gravity given to the constructor when the base class asks for a
        // retry.
        initGameBar();
    }

    // Starts the intent handed over by the game bar service, passing along the window's UI state
    static void startIntent(GameBarController controller, Bundle bundle) {
        try {
            // The intent arrives under the key intentBackgroud; any exception on the way, such as
            // from a missing intent, is logged and nothing is started.
            Intent intent = bundle.getParcelable("intentBackgroud");
            Bundle extras = intent.getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            // The decor view's system UI visibility flags are copied into the extras.
            extras.putInt("systemUiVisibility", controller.activity.getWindow().getDecorView().getSystemUiVisibility());
            intent.putExtras(extras);
            // bFullScreen is true exactly when the window has FLAG_FULLSCREEN set.
            if ((controller.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) > 0) {
                intent.putExtra("bFullScreen", true);
            } else {
                intent.putExtra("bFullScreen", false);
            }
            controller.activity.startActivity(intent);
        } catch (Exception e) {
            Log.w("GameBarPlatformImpl", e);
        }
    }

    // Blocks the calling thread until the task posted to the main thread releases the lock
    static void takeSnapshot(final GameBarController controller) {
        // A snapshot is taken only when the game bar state is not 0; otherwise the call returns at
        // once.
        if (GameBarUtils.getGameBarState(controller.activity) != 0) {
            // The lock is held while posting, and wait releases it, so the main-thread task cannot
            // notify before this thread is waiting.
            synchronized (controller.lock) {
                controller.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        GameBarUtils.takeSnapshot(controller.activity);
                        synchronized (controller.lock) {
                            controller.lock.notify();
                        }
                    }
                });
                try {
                    // If interrupted, the warning is logged and the method returns without waiting
                    // for the snapshot.
                    controller.lock.wait();
                } catch (InterruptedException e) {
                    Log.w("GameBarPlatformImpl", e);
                }
            }
        }
    }

    static Bundle baseArgs(GameBarController controller) {
        Bundle args = new Bundle();
        // Every request carries only the application's package name as its base argument.
        args.putString("packageName", controller.activity.getApplication().getPackageName());
        return args;
    }

    static Bundle addAccountArgs(GameBarController controller, Bundle args) {
        AccountSession session = AccountSession.getInstance();
        MzAccountInfo info = session.getAccountInfo();
        AppInfo appInfo = session.getAppInfo();
        // Account fields are added only if both the session's account uid and app id are
        // non-empty; otherwise args comes back unchanged.
        if (info != null && !TextUtils.isEmpty(info.getUid())
                && appInfo != null && !TextUtils.isEmpty(appInfo.getAppId())) {
            args.putString("accountUid", info.getUid());
            args.putString("appid", appInfo.getAppId());
            args.putLong("key_resume_time", controller.resumeTime);
        }
        return args;
    }
}
