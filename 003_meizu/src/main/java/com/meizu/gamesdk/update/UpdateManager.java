package com.meizu.gamesdk.update;

import android.content.Context;

import com.meizu.gamesdk.update.model.UpdateInfo;
import com.meizu.gamesdk.utils.AuthenticationUtil;
import com.meizu.gamesdk.utils.ThreadHelper;

public final class UpdateManager
{
    public static interface UpdateCallback
    {
        public abstract void onDone();
    }


    private static UpdateManager instance = null;
    public AuthenticationUtil authenticator;
    public UpdateInfo updateInfo;

    public UpdateManager()
    {
    }

    /**
     * Lazy singleton without synchronisation; concurrent first calls could create two instances.
     */
    public static UpdateManager getInstance()
    {
        if (instance == null)
        {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Runs off the main thread; callback fires as soon as the install task is queued, not when it
     * finishes.
     */
    public final void startUpdate(final Context context, final AuthenticationUtil authenticator, final UpdateCallback callback)
    {
        ThreadHelper.runInBackground(new Runnable() {

            public final void run()
            {
                UpdateInstaller installer = new UpdateInstaller(UpdateManager.this, context, authenticator);
                ThreadHelper.runInBackground(new InstallRunnable(context, authenticator, installer));
                if (callback != null)
                {
                    callback.onDone();
                }
            }
        });
    }

}
