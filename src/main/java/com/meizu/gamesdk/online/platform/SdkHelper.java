package com.meizu.gamesdk.online.platform;

import android.content.Context;

import com.meizu.gamesdk.platform.SDKInitListener;
import com.meizu.gamesdk.plugin.PluginChecker;
import com.meizu.gamesdk.update.UpdateCallback;
import com.meizu.gamesdk.update.UpdateConfig;
import com.meizu.gamesdk.update.UpdateExecutor;
import com.meizu.gamesdk.update.UpdateManager;
import com.meizu.gamesdk.utils.NamedWorker;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that holds SDK calls back until the plugin update completes or is
 * skipped.
 */
public class SdkHelper {
    private static SdkHelper sInstance = null;
    NamedWorker mWorkQueue;
    /**
     * Holds the application context rather than the caller's, so no Activity is kept alive by this
     * static field.
     */
    private static Context mContext;
    private static final String NAME_WORK_THREAD = SdkHelper.class.getSimpleName();
    /**
     * Stays false until the update callback refreshes it.
     */
    boolean mIsPluginInstalled = false;
    /**
     * Listeners added by addInitListener while the update check is still running.
     */
    private final List<SDKInitListener> mInitListeners = new ArrayList<SDKInitListener>();
    private boolean mInitDone = false;

    /**
     * Double-checked lazy singleton. Only the first caller's context is used, and the update check
     * is started once, when the instance is created.
     */
    public static SdkHelper getInstance(final Context context){
        if (sInstance == null) {
            synchronized (SdkHelper.class) {
                if (sInstance == null) {
                    final SdkHelper helper = new SdkHelper(context);
                    sInstance = helper;
                    /** Runs the plugin update in the background and releases the work queue when it is done. */
                    UpdateExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Initialization begins with an update check. onSuccess is reported from the update
                            // callback's onComplete, or by addInitListener once that has run.
                            UpdateManager manager = UpdateManager.getInstance();
                            UpdateConfig config = new UpdateConfig(mContext);
                            manager.checkUpdate(mContext, config, new UpdateCallback() {
                                @Override
                                public final void onComplete() {
                                    // The plugin flag is refreshed only after the update check
                                    // completes, so isPluginInstalled reports false until then.
                                    // Install state is recorded before the listener is told and the work queue starts.
                                    // Updated before the queue is released.
                                    helper.mIsPluginInstalled = PluginChecker.isInstalled(mContext);
                                    SDKInitListener[] listeners;
                                    synchronized (helper.mInitListeners) {
                                        helper.mInitDone = true;
                                        listeners = helper.mInitListeners.toArray(new SDKInitListener[0]);
                                        helper.mInitListeners.clear();
                                    }
                                    for (SDKInitListener listener : listeners) {
                                        listener.onSuccess();
                                    }
                                    // Releases any tasks that runWhenReady queued while the update
                                    // check was running.
                                    helper.mWorkQueue.wakeUp();
                                }
                            });
                        }
                    });
                }
            }
        }
        return sInstance;
    }

    private SdkHelper(Context context) {
        // Keeps the application context so the static field does not hold on to an Activity.
        mContext = context.getApplicationContext();
        mWorkQueue = NamedWorker.getInstance(NAME_WORK_THREAD);
    }

    /**
     * Runs the init job at once on the caller's thread; the update check was already started when
     * the instance was created.
     */
    public static void runInit(Runnable runnable) {
        runnable.run();
    }

    /**
     * The listener is told once the update check has completed, before the work queue is
     * released; a listener added after that is told at once on the caller's thread.
     */
    public final void addInitListener(SDKInitListener listener) {
        synchronized (mInitListeners) {
            if (!mInitDone) {
                mInitListeners.add(listener);
                return;
            }
        }
        listener.onSuccess();
    }

    // Runs the task at once when the worker is idle (it is then shut down), otherwise queues it on the worker.
    public final void runWhenReady(Runnable runnable) {
        boolean runNow = true;
        // Once the worker has been quit and nulled, every later call runs its task directly on the
        // caller's thread.
        if (mWorkQueue != null) {
            if (!mWorkQueue.isIdle()) {
                runNow = false;
            }else{
                // The idle worker is shut down for good here, so later tasks never go through a
                // queue again.
                mWorkQueue.quit();
                mWorkQueue = null;
            }
        }

        if (runNow) {
            runnable.run();
        } else if (mWorkQueue != null) {
            mWorkQueue.post(runnable);
        }

    }

    public final void runOnWorkQueue(Runnable job) {
        boolean canJobRunImmediately;
        // A released queue is quit and dropped on the first call after release; from then on every
        // job runs immediately on the caller's thread.
        if (this.mWorkQueue == null) {
            canJobRunImmediately = true;
        } else if (this.mWorkQueue.isIdle()) {
            this.mWorkQueue.quit();
            this.mWorkQueue = null;
            canJobRunImmediately = true;
        } else {
            canJobRunImmediately = false;
        }
        if (canJobRunImmediately) {
            job.run();
        } else if (this.mWorkQueue != null) {
            this.mWorkQueue.post(job);
        }
    }

    /**
     * Holds the value set by the last completed update check; it is false before any check
     * finishes.
     */
    public final boolean isPluginInstalled() {
        return this.mIsPluginInstalled;
    }

    /**
     * The same flag as isPluginInstalled: V3 is supported when the plugin is installed.
     */
    public final boolean isV3Supported() {
        return mIsPluginInstalled;
    }
}
