package com.meizu.gamesdk.online.platform;

import android.content.Context;

import com.meizu.gamesdk.plugin.PluginChecker;
import com.meizu.gamesdk.update.UpdateCallback;
import com.meizu.gamesdk.update.UpdateConfig;
import com.meizu.gamesdk.update.UpdateExecutor;
import com.meizu.gamesdk.update.UpdateManager;
import com.meizu.gamesdk.utils.NamedWorker;

public class SdkHelper {
    private static SdkHelper sInstance = null;
    NamedWorker mWorkQueue;
    private static Context mContext;
    private static final String NAME_WORK_THREAD = SdkHelper.class.getSimpleName();
    boolean mIsPluginInstalled = false;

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
                    UpdateExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            UpdateManager manager = UpdateManager.getInstance();
                            UpdateConfig config = new UpdateConfig(context);
                            manager.checkUpdate(context, config, new UpdateCallback() {
                                @Override
                                public final void onComplete() {
                                    // The plugin flag is refreshed only after the update check
                                    // completes, so isPluginInstalled reports false until then.
                                    helper.mIsPluginInstalled = PluginChecker.isInstalled(context);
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

    // Runs the task at once when the worker is idle (it is then shut down), otherwise queues it on the worker.
    public final void runWhenReady(Runnable runnable) {
        SdkHelper helper = this;
        boolean runNow = true;
        // Once the worker has been quit and nulled, every later call runs its task directly on the
        // caller's thread.
        if (helper.mWorkQueue != null) {
            if (!helper.mWorkQueue.isIdle()) {
                runNow = false;
            }else{
                // The idle worker is shut down for good here, so later tasks never go through a
                // queue again.
                helper.mWorkQueue.quit();
                helper.mWorkQueue = null;
            }
        }

        if (runNow) {
            runnable.run();
        } else if (helper.mWorkQueue != null) {
            helper.mWorkQueue.post(runnable);
        }

    }

    /**
     * Holds the value set by the last completed update check; it is false before any check
     * finishes.
     */
    public final boolean isPluginInstalled() {
        return this.mIsPluginInstalled;
    }
}
