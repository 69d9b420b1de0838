/*
 * Hands Runnables either to a newly started thread or to the Android main thread through one
 * shared Handler bound to the main looper.
 */
package com.meizu.gamesdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runInNewThread(Runnable task) {
        new Thread(task).start();
    }

    public static void runOnMainThread(Runnable task) {
        boolean isInMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();

        if (isInMainThread) {
            // On the main thread the task runs synchronously, finishing before this method
            // returns.
            task.run();
        } else {
            mainHandler.postDelayed(task, 0L);
        }
    }

}
