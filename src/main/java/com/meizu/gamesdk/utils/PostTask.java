package com.meizu.gamesdk.utils;

final class PostTask implements Runnable {

    private Runnable task;

    private NamedWorker queue;

    PostTask(NamedWorker queue, Runnable task) {
        this.queue = queue;
        this.task = task;
    }

    @Override
    public final void run() {

        queue.getMainHandler().post(task);

        // Stops the queue after the last expected task has been posted; mPendingCount counts down once
        // per closure.
        if (--queue.mPendingCount <= 0) {
            queue.quit();
        }

    }
}
