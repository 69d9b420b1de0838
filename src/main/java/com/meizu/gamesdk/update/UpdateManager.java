/*
 * Shared entry point that queues update work on UpdateExecutor: a start task, a session followed
 * by an install or update runnable, or a check task. Each startUpdate and checkUpdate builds its
 * task and returns without waiting for it. The public fields are neither set nor read in this
 * class.
 */
package com.meizu.gamesdk.update;

import android.content.Context;

import com.meizu.gamesdk.update.model.UpdateInfo;
import com.meizu.gamesdk.utils.AuthenticationUtil;

public final class UpdateManager
{
    public static interface UpdateCallback
    {
        public abstract void onDone();
    }


    private static UpdateManager instance = null;
    public UpdateInfo updateInfo;
    public UpdateSource source;
    public AuthenticationUtil authenticator;
    public UpdateConfig updater;

    public UpdateManager()
    {
    }

    public static UpdateManager getInstance()
    {
        // Creates the instance on the first call and returns that same one afterwards; the public
        // constructor can still create others.
        if (instance == null)
        {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Returns at once; the work runs on UpdateExecutor's background thread.
     */
    public final void startUpdate(Context context, UpdateSource source, UpdateListener listener) {
        UpdateStartTask startTask = new UpdateStartTask(this, context, source, listener);
        UpdateExecutor.execute(startTask);
    }

    public final void startUpdate(final Context context, final AuthenticationUtil authenticator, final UpdateCallback callback)
    {
        UpdateExecutor.execute(new Runnable() {

            public final void run()
            {
                // The session is built on the executor thread, then InstallRunnable is queued as a
                // second task and onDone runs at once, so onDone signals that the install was
                // queued, not that it finished.
                UpdateSession session = new UpdateSession(UpdateManager.this, context, authenticator);
                UpdateExecutor.execute(new InstallRunnable(context, authenticator, session));
                if (callback != null)
                {
                    callback.onDone();
                }
            }
        });
    }

    public final void startUpdate(final Context context, final UpdateConfig config, final UpdateCallback callback) {
        UpdateExecutor.execute(new Runnable() {
            public final void run() {
                // Same two-step queuing as the overload above, with a config-based session and
                // UpdateTask.
                UpdateSession session = new UpdateSession(UpdateManager.this, context, config);
                UpdateExecutor.execute(new UpdateTask(context, config, session));
            }
        });
    }

    /**
     * Returns at once; UpdateCheckTask runs on UpdateExecutor's background thread and calls the
     * callback once the check request is queued.
     */
    public final void checkUpdate(Context context, UpdateConfig config, com.meizu.gamesdk.update.UpdateCallback callback)
    {
        UpdateExecutor.execute(new UpdateCheckTask(this, context, config, callback));
    }

}
