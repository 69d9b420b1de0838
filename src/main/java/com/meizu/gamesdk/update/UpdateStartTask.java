/*
 * Builds an UpdateSession from the manager, context and source, then passes an UpdateTask for that
 * source to UpdateExecutor.execute.
 */
package com.meizu.gamesdk.update;

import android.content.Context;

final class UpdateStartTask implements Runnable {
    private UpdateManager manager;
    private Context context;
    private UpdateSource source;
    private UpdateListener listener;

    UpdateStartTask(UpdateManager manager, Context context, UpdateSource source, UpdateListener listener) {
        this.manager = manager;
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void run() {
        UpdateSession session = new UpdateSession(this.manager, this.context, this.source);

        UpdateTask task = new UpdateTask(this.context, this.source, session);
        UpdateExecutor.execute(task);
        // The listener may be null. It is told true as soon as execute returns, and this task
        // never reports false.
        if(this.listener != null)
            this.listener.onUpdateEnd(true);
    }
}
