package com.meizu.gamesdk.update;

import android.content.Context;

import com.meizu.gamesdk.update.model.UpdateInfo;

public final class UpdateManager {
    public UpdateInfo updateInfo;
    public UpdateSource source;

    private static UpdateManager instance;

    /**
     * Lazy singleton without synchronization; concurrent first calls can create two instances.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Returns at once; the work runs on Logger's async executor.
     */
    public final void startUpdate(Context context, UpdateSource source, UpdateListener listener) {
        UpdateStartTask startTask = new UpdateStartTask(this, context, source, listener);
        Logger.runAsync(startTask);
    }
}
