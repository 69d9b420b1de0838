package com.meizu.gamesdk.utils;

/**
 * The gated work queue under the names the offline MzGameCenterPlatform uses; the work is done by
 * the NamedWorker of the same name: jobs wait until release, then run in order on the main thread.
 */
public class WorkQueue {

    private final NamedWorker mWorker;

    private WorkQueue(NamedWorker worker) {
        mWorker = worker;
    }

    public static WorkQueue create(String name) {
        return new WorkQueue(NamedWorker.getInstance(name));
    }

    public final void enqueue(Runnable job) {
        mWorker.post(job);
    }

    /**
     * Lets the jobs held so far run; the queue ends (its thread quits) after the last of them, or at
     * once when it holds none.
     */
    public final void release() {
        mWorker.wakeUp();
        if (mWorker.mPendingCount <= 0) {
            mWorker.quit();
        }
    }

    /**
     * True once the queue has ended with no job left.
     */
    public final boolean isEmpty() {
        return mWorker.isIdle();
    }
}
