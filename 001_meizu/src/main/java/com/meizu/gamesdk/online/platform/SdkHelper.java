package com.meizu.gamesdk.online.platform;

import android.content.Context;

import com.meizu.gamesdk.plugin.PluginChecker;
import com.meizu.gamesdk.update.PluginUpdater;
import com.meizu.gamesdk.update.UpdateCallback;
import com.meizu.gamesdk.utils.BackgroundExecutor;
import com.meizu.gamesdk.utils.ThreadChecker;
import com.meizu.gamesdk.utils.UpdateHelper;
import com.meizu.gamesdk.utils.WorkQueue;

/**
 * Process-wide singleton that holds SDK calls back until the plugin update completes or is
 * skipped.
 */
public class SdkHelper {
    private static final String NAME_WORK_THREAD = SdkHelper.class.getSimpleName();
    /**
     * Holds the application context rather than the caller's, so no Activity is kept alive by this
     * static field.
     */
    private static Context mContext;
    private static SdkHelper sInstance = null;
    /**
     * Stays false until the update callback refreshes it.
     */
    boolean mIsPluginInstalled = false;
    WorkQueue mWorkQueue;

    /** Runs the plugin update in the background and releases the work queue when it is done. */
    class PluginUpdateTask implements Runnable {
        private final Context context;

        PluginUpdateTask(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            PluginUpdater.getInstance().update(context, new UpdateHelper(context), new PluginUpdateCallback(context));
        }
    }

    class PluginUpdateCallback implements UpdateCallback {
        private final Context context;

        PluginUpdateCallback(Context context) {
            this.context = context;
        }

        @Override
        public final void onComplete() {
            // Updated before the queue is released.
            mIsPluginInstalled = PluginChecker.isPluginInstalled(context);
            mWorkQueue.release();
        }
    }

    /**
     * The first caller's context decides the path: if ThreadChecker.check passes, the queue is
     * released at once and no update runs; otherwise the update runs in the background and
     * releases the queue when done.
     */
    public static SdkHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SdkHelper.class) {
                if (sInstance == null) {
                    sInstance = new SdkHelper(context);
                    SdkHelper helper = sInstance;
                    if (ThreadChecker.check(context)) {
                        helper.mWorkQueue.release();
                    } else {
                        BackgroundExecutor.execute(helper.new PluginUpdateTask(context));
                    }
                }
            }
        }
        return sInstance;
    }

    private SdkHelper(Context context) {
        mContext = context.getApplicationContext();
        this.mWorkQueue = WorkQueue.create(NAME_WORK_THREAD);
    }

    public final void runOnWorkQueue(Runnable job) {
        boolean canJobRunImmediately;
        // A released queue is quit and dropped on the first call after release; from then on every
        // job runs immediately on the caller's thread.
        if (this.mWorkQueue == null) {
            canJobRunImmediately = true;
        } else if (this.mWorkQueue.isReleased()) {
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

    public final boolean isPluginInstalled() {
        return mIsPluginInstalled;
    }
}
