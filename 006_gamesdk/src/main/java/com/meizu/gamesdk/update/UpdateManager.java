package com.meizu.gamesdk.update;

import android.app.Activity;
import android.util.Log;

import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.http.filetransfer.CancelException;
import com.meizu.gamesdk.http.filetransfer.LoadException;
import com.meizu.gamesdk.http.filetransfer.ProgressListener;
import com.meizu.gamesdk.update.model.UpdateInfo;
import com.meizu.gamesdk.utils.FileDownloader;

public final class UpdateManager
{
    private Activity activity = null;
    /**
     * Set by cancel(), possibly from another thread, and checked only once before the download
     * starts.
     */
    private boolean cancelled;
    private FileDownloader downloader;
    private String url;

    public UpdateManager(Activity activity, String url)
    {
        this.activity = activity;
        this.url = url;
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
    public final String checkAndDownload(ProgressListener listener)
    {
        try
        {
            UpdateInfo updateInfo = null;
            try
            {
                updateInfo = UpdateInstaller.requestUpdateInfo(this.activity);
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
