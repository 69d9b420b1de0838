package com.meizu.gamesdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runInBackground(Runnable runnable) {
        new Thread(runnable).start();
    }

    public static void runOnMainThread(Runnable runnable) {
        // Comparing against the main looper's thread detects the UI thread without needing a
        // Looper on the caller.
        boolean imMainThread = Thread.currentThread() == Looper.getMainLooper()
                .getThread();
        if (imMainThread) {
            // Runs synchronously here, so the task may finish before this method returns; from
            // other threads it only queues.
            runnable.run();
        } else {
            mainHandler.postDelayed(runnable, 0L);
        }
    }

}
