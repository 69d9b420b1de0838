package com.meizu.gamesdk.update;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.update.model.UpdateInfo;
import com.meizu.gamesdk.utils.AuthenticationUtil;
import com.meizu.gamesdk.utils.FileDownloader;
import com.meizu.gamesdk.utils.filetransfer.CancelException;
import com.meizu.gamesdk.utils.filetransfer.LoadException;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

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

    private Activity activity = null;
    /**
     * Set by cancel(), possibly from another thread, and checked only once before the download
     * starts.
     */
    private boolean cancelled;
    private FileDownloader downloader;
    private String url;

    public UpdateManager()
    {
    }

    public UpdateManager(Activity activity, String url)
    {
        this.activity = activity;
        this.url = url;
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
     * Returns at once; the work runs on UpdateExecutor's background thread.
     */
    public final void startUpdate(Context context, UpdateSource source, UpdateListener listener) {
        UpdateStartTask startTask = new UpdateStartTask(this, context, source, listener);
        UpdateExecutor.execute(startTask);
    }

    /**
     * Runs off the main thread; callback fires as soon as the install task is queued, not when it
     * finishes.
     */
    public final void startUpdate(final Context context, final AuthenticationUtil authenticator, final UpdateCallback callback)
    {
        UpdateExecutor.execute(new Runnable() {

            public final void run()
            {
                UpdateSession installer = new UpdateSession(UpdateManager.this, context, authenticator);
                UpdateExecutor.execute(new InstallRunnable(context, authenticator, installer));
                if (callback != null)
                {
                    callback.onDone();
                }
            }
        });
    }

    public final void startUpdate(final Context context, final UpdateConfig installer, final UpdateCallback callback) {
        UpdateExecutor.execute(new Runnable() {
            public final void run() {
                UpdateSession session = new UpdateSession(UpdateManager.this, context, installer);
                UpdateExecutor.execute(new UpdateTask(context, installer, session));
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

    public final void cancel()
    {
        this.cancelled = true;
        if (this.downloader != null)
            this.downloader.cancel();
    }

    /**
     * Returns null on success, otherwise a user-facing error message; exceptions are never passed
     * on.
     */
    public final String checkAndDownload(FileTransferListener listener)
    {
        try
        {
            UpdateInfo updateInfo = null;
            try
            {
                updateInfo = UpdateInstaller.checkUpdate(this.activity);
            }
            catch (HttpLoadException e)
            {
                Log.w("checkUpdateAndDownload", e);
            }
            int i = 1;
            if ((updateInfo == null) || (!updateInfo.hasUpdate()))
                i = 0;
            // Cancellation is checked before the missing-info case, so a cancelled check reports
            // cancel even when no info arrived.
            if (this.cancelled)
            {
                return "用户取消下载";
            }
            if (i == 0)
            {
                return "获取下载信息出错";
            }
            // this.url is passed as the downloader's second argument.
            this.downloader = new FileDownloader(updateInfo.getDownloadUrl(), this.url);
            this.downloader.setListener(listener);
            try
            {
                if (this.downloader.download())
                {
                    return null;
                }
                return "下载出错";
            }
            catch (CancelException e)
            {
                return "用户取消下载";
            }
            catch (LoadException e)
            {
                Log.w("GameCenterUpdateManager", e);
                return "下载出错";
            }
        }
        catch (Exception e)
        {
            Log.w("GameCenterUpdateManager", e);
            return "获取下载信息出错";
        }
    }
}
