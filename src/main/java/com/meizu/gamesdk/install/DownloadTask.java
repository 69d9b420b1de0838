/*
 * Copies the file at path into the downloader's download directory in the background and passes
 * the copied path to the downloader on the UI thread. doInBackground returns the target path on
 * success and records it in FrameworkHelper.installPath. It returns null when path is empty or the
 * copy fails. Once the activity is finishing, onPostExecute does nothing.
 */
package com.meizu.gamesdk.install;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.meizu.gamesdk.framework.client.FrameworkHelper;

import java.io.File;

final class DownloadTask extends AsyncTask<String, Integer, String> {
    private ApkDownloader owner;
    private String path;

    DownloadTask(ApkDownloader downloader, String path) {
        this.owner = downloader;
        this.path = path;
    }

    @Override
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        if(this.owner.activity == null || !this.owner.activity.isFinishing()) {
            // reportResult(true) follows only when handleDownloadResult returns false, and
            // finishDownloading runs in either case.
            if(!this.owner.handleDownloadResult(result)) {
                ApkDownloader.reportResult(this.owner, true);
            }

            ApkDownloader.finishDownloading();
        }
    }

    protected final String doInBackground(String... params) {
        String target = ApkDownloader.getDownloadDir(this.owner);
        if(!TextUtils.isEmpty(this.path)) {
            // The target keeps the source file name. getDownloadDir is expected to end with a path
            // separator.
            target = target + (new File(this.path)).getName();
            if(FrameworkHelper.copyFile(this.owner.activity, this.path, target)) {
                FrameworkHelper.installPath = target;
                return target;
            }
        }

        return null;
    }
}
