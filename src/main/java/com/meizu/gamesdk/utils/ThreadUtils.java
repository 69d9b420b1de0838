package com.meizu.gamesdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具类
 * <p>
 * 工具类包含如下功能：
 * <li>
 * 开启线程{@link #startThread(Runnable)}
 * <li>
 * 在UI线程中运行{@link #runOnMainThread(Runnable)}
 * <li>
 * 如果当前线程是主线程， 开启线程，否则直接运行{@link #runAsyncIfMainThread(Runnable)}
 * <p>
 * @Description : 线程管理器
 *
 */
public final class ThreadUtils {
    /**
     * Bound to the main looper at class load, so posted tasks always run on the UI thread whatever
     * thread first touches this class.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否是主线程
     */
    private static boolean isMainThread() {
        // myLooper()返回当前运行的线程looper对象， mainLooper返回当前运行程序的looper对象
        // Comparing against the main looper's thread detects the UI thread without needing a
        // Looper on the caller.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            return true;
        } else
            return false;

    }

    /**
     * 开启线程
     *
     * @param runnable 任务
     */
    public static void startThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    /**
     * 开启线程, the same as {@link #startThread(Runnable)}
     */
    public static void runInBackground(Runnable runnable) {
        new Thread(runnable).start();
    }

    /**
     * 开启线程, the same as {@link #startThread(Runnable)}
     */
    public static void executeInBackground(Runnable runnable){
        new Thread(runnable).start();
    }

    /**
     * 如果当前线程是主线程， 开启线程，否则直接运行
     */
    public static void runAsyncIfMainThread(Runnable runnable) {
        // Keeps the main thread from blocking; off the main thread the task runs synchronously, so
        // callers there wait until it finishes.
        if (isMainThread()) {
            startThread(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * 在UI线程中运行
     * <p>
     * Runs inline when already on the main thread; otherwise it is posted to the main looper. With
     * delay fixed at 0, posting only happens from other threads.
     *
     * @param runnable 任务
     */
    public static void runOnMainThread(Runnable runnable) {
        // Already on the UI thread the task runs immediately and synchronously; otherwise it is
        // queued and runs later, after the caller returns.
        if (isMainThread())
            runnable.run();
        else
            mainHandler.postDelayed(runnable, 0L);
    }
}
