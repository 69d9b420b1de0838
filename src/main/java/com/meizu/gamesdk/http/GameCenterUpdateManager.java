package com.meizu.gamesdk.http;

import android.app.Activity;
import android.util.Log;

import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.utils.filetransfer.CancelException;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;
import com.meizu.gamesdk.utils.filetransfer.LoadException;
import com.meizu.gamesdk.install.FileDownloader;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.update.HttpLoadException;
import com.meizu.gamesdk.update.model.UpdateInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the game-center APK: asks the version-verify server for its download_url, then fetches
 * that file to the save path.
 */
public final class GameCenterUpdateManager {

    private Activity activity = null;
    private String savePath;
    /**
     * Set by cancel(), possibly from another thread, and checked before and once the downloader is
     * set; the running download is stopped through the downloader.
     */
    private volatile boolean cancelled;
    private volatile FileDownloader downloader;

    public GameCenterUpdateManager(Activity activity, String savePath) {
        this.activity = activity;
        this.savePath = savePath;
    }
    
    public final void cancel() {
        cancelled = true;
        if (downloader != null) {
            downloader.cancel();
        }
    }

    /**
     * Returns null on success, or otherwise a message meant for the user; unexpected exceptions
     * fall back to the generic info-error message.
     */
    public final String downloadUpdate() {
        return checkAndDownload(null);
    }

    /**
     * As downloadUpdate, reporting the download's progress to listener (may be null).
     */
    public final String checkAndDownload(FileTransferListener listener) {
        try {
            UpdateInfo info = null;
            try {
                info = UpdateInstaller.checkUpdate(activity);
            } catch (HttpLoadException e) {
                Log.w("checkUpdateAndDownload", e);
            }
            // A failed check (HttpLoadException) leaves info null and is reported like "no
            // update".
            boolean existsUpdate = info != null && info.mExistsUpdate;
            // Cancel is checked after the check and before any download starts.
            if (cancelled) {
                return "用户取消下载";
            }
            if (!existsUpdate) {
                return "获取下载信息出错";
            }
            // Assigned before download() so cancel() from another thread can stop this downloader;
            // a cancel that came before the assignment is seen here.
            downloader = new FileDownloader(info.mUpdateUrl, savePath);
            if (cancelled) {
                return "用户取消下载";
            }
            downloader.setProgressListener(listener);
            try {
                if (downloader.download()) {
                    return null;
                } else {
                    return "下载出错";
                }
            } catch (CancelException e) {
                return "用户取消下载";
            } catch (LoadException e) {
                Log.w("GameCenterUpdateManager", e);
                return "下载出错";
            }
        } catch (Exception e) {
            Log.w("GameCenterUpdateManager", e);
        }
        return "获取下载信息出错";
    }
    
    public static void queryAgeCertification(String appId, final MzAccountInfo info, final MzGetAuthInfoListener listener) {
        final String url = "https://api.game.acme.example/game/flyme/cp/certification/"+info.getUid();
        final UrlRequest request = new UrlRequest();
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", info.getUid());
        map.put("app_id", appId);
        map.put("access_token", info.getSession());
        request.postAsync(url, map, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Age stays 0 if the response has no "value" object; a missing "age" key throws
                // and goes to fail(200, ...).
                int age = 0;
                try {
                    JSONObject value = new JSONObject(result).getJSONObject("value");
                    if (value != null) {
                        age = value.getInt("age");
                    }
                    // Status 1 marks a certified account; 0 below marks an uncertified one.
                    listener.success(1, age);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.fail(200, e.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // 110018 means the account has no certification yet
                if (code == 110018) {
                    // Treated as success with age 0 rather than a failure, so callers tell "not
                    // certified" from a network error by status.
                    listener.success(0, 0);
                } else {
                    listener.fail(code, msg);
                }
            }
        });
    }
}
