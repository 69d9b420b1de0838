package com.meizu.gamesdk.controller;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;

final class CopyApkTask extends AsyncTask<String, Integer, String> {
    private String path;
    private DownloadController controller;

    CopyApkTask(DownloadController controller, String path) {
        this.controller = controller;
        this.path = path;
    }

    @Override
    protected final String doInBackground(String... params) {
        // The base path gets the file name of the source path appended, so it presumably ends with
        // a separator.
        String targetPath = DownloadController.getDownloadDir(controller);
        // An empty source path skips the copy and yields null.
        if(!TextUtils.isEmpty(path)) {
            targetPath += new File(path).getName();
            if(DownloadController.copyFile(controller.activity, path, targetPath)) {
                // The static downloadPath is set only when the copy succeeds.
                DownloadController.downloadPath = targetPath;
                return targetPath;
            }
        }
        return null;
    }
    @Override
    protected final void onPostExecute(String path) {
        super.onPostExecute(path);
        // Results are dropped when the activity is finishing; a null activity still proceeds.
        if(this.controller.activity == null || !this.controller.activity.isFinishing()) {
            // When handleResult refuses the path, the reportResult step runs with true.
            if(!this.controller.handleResult(path)) {
                DownloadController.reportResult(this.controller, true);
            }
            DownloadController.finishDownloading();
        }
    }
}
