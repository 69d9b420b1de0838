package com.meizu.gamesdk.utils;

final class IClosure implements Runnable {

    private Runnable task;

    private WorkQueue queue;

    IClosure(WorkQueue queue, Runnable task) {
        this.queue = queue;
        this.task = task;
    }

    @Override
    public final void run() {

        queue.getHandler().post(task);

        // Stops the queue after the last expected task has been posted; remaining counts down once
        // per closure.
        if (--queue.remaining <= 0) {
            queue.stop();
        }

    }
}
