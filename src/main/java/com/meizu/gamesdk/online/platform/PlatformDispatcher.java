package com.meizu.gamesdk.online.platform;

import android.content.Context;

import com.meizu.gamesdk.platform.PlatformTask;
import com.meizu.gamesdk.utils.PackageUtils;
import com.meizu.gamesdk.utils.NamedWorker;

/**
 * PlatformDispatcher
 */
public class PlatformDispatcher {

	/**
	 * Simple class name used as the work queue's name, both at construction and when execute
	 * recreates it.
	 */
	private static final String TAG = PlatformDispatcher.class.getSimpleName();

	private static PlatformDispatcher instance = null;

	/**
	 * Lazy singleton with double-checked locking; the context of the first call wins and later
	 * contexts are ignored.
	 */
	public static PlatformDispatcher getInstance(Context context) {
		if (instance == null) {
			synchronized (PlatformDispatcher.class) {
				if (instance == null) {
					instance = new PlatformDispatcher(context);
				}
			}
		}
		return instance;
	}

	private NamedWorker queue;

	private PlatformDispatcher(Context context) {
		context.getApplicationContext();
		queue = NamedWorker.getInstance(TAG);
	}

	/**
	 * Runs the task on the calling thread, then starts the queue, fetching it again if dispatch shut
	 * it down (NamedWorker keeps one worker per name, so that worker stays shut down and idle).
	 */
	public final void execute(PlatformTask task) {
		PackageUtils.isAvailable();
		task.onDone();
		if (queue == null) {
			queue = NamedWorker.getInstance(TAG);
		}
		queue.wakeUp();
	}

	/**
	 * An idle queue is shut down and dropped, and this runnable and later ones run inline (the
	 * queue execute fetches again is the same idle worker); a busy queue gets the runnable posted.
	 */
	public final synchronized void dispatch(Runnable runnable) {
		boolean runNow;
		if (queue != null) {
			if (queue.isIdle()) {
				queue.quit();
				queue = null;
				runNow = true;
			} else
				runNow = false;
		} else {
			runNow = true;
		}
		if (runNow) {
			runnable.run();
		} else if (queue != null) {
			queue.post(runnable);
		}
	}

	public static void runNow(Runnable runnable) {
		runnable.run();
	}

}
