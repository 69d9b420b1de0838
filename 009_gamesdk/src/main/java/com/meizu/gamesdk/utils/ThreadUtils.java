package com.meizu.gamesdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * @Description : 线程管理器
 *
 */
public final class ThreadUtils {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void executeInBackground(Runnable runnable){
        new Thread(runnable).start();
    }

    /**
     * Runs inline when already on the main thread; otherwise it is posted to the main looper. With
     * delay fixed at 0, posting only happens from other threads.
     */
    public static void runOnMainThread(final Runnable runnable) {
        long delay = 0L;
        boolean main = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (main && delay <= 0L) {
            runnable.run();
        } else {
            mainHandler.postDelayed(runnable, delay);
        }
    }
}
