package com.meizu.gamesdk.update;

import android.content.Context;

import com.meizu.gamesdk.update.model.UpdateInfo;
import com.meizu.gamesdk.utils.TaskExecutor;

public final class UpdateManager {
    private static UpdateManager instance;

    public UpdateInfo updateInfo;

    public UpdateInstaller updater;

    public interface UpdateCallback {

    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public final void startUpdate(final Context context, final UpdateInstaller installer, final UpdateCallback callback) {
        TaskExecutor.execute(new Runnable() {
            public final void run() {
                UpdateSession session = new UpdateSession(UpdateManager.this, context, installer);
                TaskExecutor.execute(new UpdateTask(context, installer, session));
            }
        });
    }

}
