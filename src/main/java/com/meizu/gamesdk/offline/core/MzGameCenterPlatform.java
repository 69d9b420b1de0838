/*
 * Static entry point that routes init and payment calls to one shared platform object. Until that
 * object exists, init starts an update through UpdateManager and pay calls are parked in a named
 * work queue; when the update reports success, a GameCenterPlatformProxy is created, init runs on
 * it and the queue is released. After that, calls run directly on the calling thread once the
 * queue has drained, and the drained queue is dropped. installPlugin only forwards to
 * PluginInstaller.
 */
package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.platform.GameCenterPlatformProxy;
import com.meizu.gamesdk.offline.platform.IGameCenterPlatform;
import com.meizu.gamesdk.plugin.PluginInstaller;
import com.meizu.gamesdk.update.UpdateListener;
import com.meizu.gamesdk.update.UpdateManager;
import com.meizu.gamesdk.update.UpdateSource;
import com.meizu.gamesdk.utils.WorkQueue;

public class MzGameCenterPlatform {

    /**
     * Null until a successful update sets it, and each runnable here dereferences it, so jobs run
     * directly only once it is set.
     */
    static IGameCenterPlatform sGameCenterPlatform;
    /**
     * Created when the class loads and set to null by checkWorkQueueEmpty once it is found empty
     * with a platform present; nothing here recreates it.
     */
    static WorkQueue sWorkQueue = WorkQueue.create("MzGameCenterPlatform");

    static boolean mRetry = true;

   
    /**
     * Synchronized, as syncRun is, so singlePay and orderQueryConfirm don't race with init over
     * sGameCenterPlatform and sWorkQueue.
     */
    public static final synchronized void init(final Context context, final String appid, final String appKey) {

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                sGameCenterPlatform.init(context, appid, appKey);
            }
        };

        // Runs at once only after the platform exists and the queue has drained. Otherwise an
        // update runs first, then init.
        if (canRunImmediately()) {
            runImmediately(runnable);
        } else {

            UpdateSource source = new UpdateSource(context);
            UpdateManager.getInstance().startUpdate(context, source,
                    new UpdateListener() {

                        @Override
                        public void onUpdateEnd(boolean success) {
                            // A failed update abandons init with no callback to the caller.
                            if (success) {
                                // The platform is made once; init runs on it, then the queue is
                                // released so the calls made before init run after it, in order.
                                if (!hasPlatformInit()) {
                                    sGameCenterPlatform = new GameCenterPlatformProxy();
                                }
                                runImmediately(runnable);
                                if (sWorkQueue != null) {
                                    sWorkQueue.release();
                                }
                            }
                        }
                    });
        }
    }

    public static final void singlePay(final Activity activity, final Bundle data, final MzPayListener listener) {

        syncRun(new Runnable() {
            @Override
            public void run() {
                sGameCenterPlatform.singlePay(activity, data, listener);
            }
        });
    }

    public static final void orderQueryConfirm(final Activity activity, final MzPayListener listener) {

        syncRun(new Runnable() {
            @Override
            public void run() {
                sGameCenterPlatform.orderQueryConfirm(activity, listener);
            }
        });
    }


    static boolean installPlugin(Context context) {
        return PluginInstaller.installPlugin(context);
    }

    
    /**
     * Static synchronized locks the class, the same monitor as init, so the readiness check and
     * the choice to run or enqueue happen as one step against other syncRun and init calls.
     */
    private static synchronized void syncRun(Runnable job) {

        if (canRunImmediately()) {
            runImmediately(job);
        } else {
            runInWorkQueue(job);
        }
    }


    private static boolean canRunImmediately() {
        if (!hasPlatformInit()) {
            return false;
        }

        // Checked after the platform test on purpose: checking first could drop an empty queue
        // before init, leaving later pay calls no queue to wait in.
        if (!checkWorkQueueEmpty()) {
            return false;
        }

        return true;
    }


    private static boolean hasPlatformInit() {
        return sGameCenterPlatform != null;
    }


    // 队列已清空时释放并丢弃它，之后的任务直接执行
    private static boolean checkWorkQueueEmpty() {
        // A missing queue counts as empty; a non-empty one is kept and blocks direct runs until
        // its jobs are gone.
        if (sWorkQueue != null) {
            if (sWorkQueue.isEmpty()) {
                sWorkQueue.release();
                sWorkQueue = null;
            } else {
                return false;
            }
        }

        return true;
    }


    private static void runImmediately(Runnable job) {
        job.run();
    }


    private static void runInWorkQueue(Runnable job) {
        if (sWorkQueue == null) {
        	return;
        }
        
        sWorkQueue.enqueue(job);
    }

}
