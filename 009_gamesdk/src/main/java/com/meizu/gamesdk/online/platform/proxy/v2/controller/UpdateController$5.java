package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;

/**
 * Copies the package into the download directory off the main thread, then installs it.
 */
final class UpdateController$5 extends AsyncTask<String, Integer, String> {

    private UpdateController controller;
    private String path;

    UpdateController$5(UpdateController controller, String path) {
        this.controller = controller;
        this.path = path;
    }

    @Override
    protected final String doInBackground(String... params) {
        String downloadDir = UpdateController.getDownloadDirectory(controller);
        if (!TextUtils.isEmpty(path)) {
            File dst = new File(path);
            // downloadDir is joined without a separator, so it must end with one. For example,
            // "/sdcard/dl/" plus "a.apk" gives "/sdcard/dl/a.apk".
            String dstPath = downloadDir + dst.getName();
            if (controller.copyFile(path, dstPath)) {
                UpdateController.downloadedPath = dstPath;
                return dstPath;
            }
        }
        // Returns null for an empty path or a failed copy. install(null) then decides what
        // happens.
        return null;
    }

    @Override
    protected final void onPostExecute(String path) {
        super.onPostExecute(path);
        // Installs unless the activity is finishing; a null activity still goes ahead. resetState
        // runs only inside this branch.
        if (controller.activity == null || !controller.activity.isFinishing()) {
            if (!controller.install(path)) {
                UpdateController.reportResult(controller, true);
            }
            UpdateController.resetState();
        }
    }
}
