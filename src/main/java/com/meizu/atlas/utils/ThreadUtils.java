/*
 * Runs Runnables on the main looper, on one lazily started shared worker looper, or on fresh
 * threads. Both handlers are created on their first use and then reused for every later post.
 */
package com.meizu.atlas.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程切换
 */

public class ThreadUtils {

    private static Handler sUiHandler;
    private static Handler sWorkHandler;

    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static void doOnMainThread(Runnable runnable) {
        if (sUiHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sUiHandler == null) {
                    sUiHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        sUiHandler.post(runnable);
    }

    public static void doOnWorkThread(Runnable runnable) {
        if (sWorkHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sWorkHandler == null) {
                    // The HandlerThread is started before getLooper so its looper exists. It is
                    // never quit, so all work-thread posts run one after another on this single
                    // thread.
                    HandlerThread th = new HandlerThread("ThreadUtils");
                    th.start();
                    sWorkHandler = new Handler(th.getLooper());
                }
            }
        }

        sWorkHandler.post(runnable);
    }

    /**
     * 以后台线程的方式跑
     */
    public static void doOnBackgroundThread(Runnable runnable) {
        // From the main thread a new thread is spawned. From any other thread the runnable runs
        // synchronously on the caller before this method returns.
        if (isMainThread()) {
            doOnAsyncThread(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * 以异步的方式执行
     */
    public static void doOnAsyncThread(Runnable runnable) {
        new Thread(runnable).start();
    }
}
