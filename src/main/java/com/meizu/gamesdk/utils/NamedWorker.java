/*
 * Keeps one worker per thread name in a static map. Each worker owns a started HandlerThread with
 * a handler on it, plus a handler for the main looper. post wraps a runnable in a WorkerTask and
 * raises the pending count. quit resets the count, drops the handler and stops the thread, after
 * which post silently does nothing. The map is never cleared, so getInstance keeps returning a
 * stopped worker for its name.
 */
package com.meizu.gamesdk.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class NamedWorker {
	int mPendingCount;
	final Object mLock = new Object();
	boolean mIdle = true;
	private HandlerThread mThread;
	private Handler mWorker;
	private Handler mMainHandler;
	private static Map sInstances = new HashMap();

	/**
	 * Synchronized on the class, so two callers racing on one name cannot create two workers and
	 * two threads.
	 */
	public static synchronized NamedWorker getInstance(String threadName) {
		NamedWorker worker = (NamedWorker) sInstances.get(threadName);
		if (worker != null) {
			return worker;
		}
		worker = new NamedWorker(threadName);
		sInstances.put(threadName, worker);
		return worker;
	}

	private NamedWorker(String threadName) {
		if ((mThread != null)
				&& (!mThread.getName().equals(threadName)))
			quit();
		mMainHandler = new Handler(Looper.getMainLooper());
		mThread = new HandlerThread(threadName);
		mThread.start();
		mWorker = new Handler(mThread.getLooper());
		mPendingCount = 0;
		WorkerWaitTask waitTask = new WorkerWaitTask(this);
		mIdle = false;
		mWorker.post(waitTask);
	}

	public final void wakeUp() {
		if (!mIdle) {
			synchronized (mLock) {
				mIdle = true;
				mLock.notify();
			}
		}
	}

	public final void quit() {
		if (mThread != null) {
			mPendingCount = 0;
			mWorker = null;
			mThread.quit();
			mThread = null;
		}
		mIdle = false;
	}

	public final void post(Runnable runnable) {
		if ((mThread == null) || (mWorker == null) || (runnable == null)) {
			return;
		}
		mPendingCount += 1;
		mWorker.post(new WorkerTask(this, runnable));
	}

	public final boolean isIdle() {
		// Idle means quit has run and no tasks are counted, so a freshly created worker reports
		// false.
		return (mThread == null) && (mWorker == null)
				&& (mPendingCount == 0);
	}

	final Handler getMainHandler() {
		if (mMainHandler == null) {
			synchronized (NamedWorker.class) {
				if (mMainHandler == null)
					mMainHandler = new Handler(Looper.getMainLooper());
			}
		}
		return mMainHandler;
	}

	// Marks the worker as idle
	static boolean markIdle(NamedWorker worker) {
		worker.mIdle = true;
		return true;
	}
}
