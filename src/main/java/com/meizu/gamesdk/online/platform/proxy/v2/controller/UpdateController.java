package com.meizu.gamesdk.online.platform.proxy.v2.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.install.ApkDownloader;

import java.io.File;

/**
 * Another name of the install gate's controller: install.ApkDownloader runs the gate for its
 * dialog listeners and its copy task (CopyTask), and the ChoiceCallback gets whether the call may
 * go on.
 */
public final class UpdateController extends ApkDownloader {
    public interface ChoiceCallback {
        void onChoice(Activity activity, Object params, boolean toUpdate);
    }

    /**
     * Where the bundled APK was last copied to.
     */
    static String downloadedPath;

    public UpdateController(Activity activity, Object params, final ChoiceCallback callback) {
        super(activity, params, new FrameworkHelper.Callback() {
            @Override
            public void onResult(Activity activity, Object extra, boolean installed) {
                callback.onChoice(activity, extra, installed);
            }
        });
    }

    static void resetState() {
        ApkDownloader.finishDownloading();
    }

    final String getPath() {
        return buildDownloadPath();
    }

    final void recordPath(String path) {
        setDownloadPath(path);
    }

    final void saveLastPath(String path) {
        ApkDownloader.saveInstallPath(this, path);
    }

    static String getDownloadDirectory(UpdateController controller) {
        return ApkDownloader.getDownloadDir(controller);
    }

    final boolean copyFile(String source, String target) {
        return FrameworkHelper.copyFile(activity, source, target);
    }

    final void awaitDownload(String url) {
        ApkDownloader.waitForDownload(this, url);
    }

    final void startDownload(String path) {
        ApkDownloader.startDownload(this, path);
    }

    final boolean install(String path) {
        return handleDownloadResult(path);
    }

    static void showError(UpdateController controller, String message) {
        ApkDownloader.showDownloadError(controller, message);
    }

    /**
     * Click listener that reports the result given at construction, whichever button
     * was pressed.
     */
    static final class ResultClickListener implements DialogInterface.OnClickListener {
        private UpdateController controller;
        private boolean result;

        ResultClickListener(UpdateController controller, boolean result) {
            this.controller = controller;
            this.result = result;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            UpdateController.reportResult(controller, result);
        }
    }

    /**
     * Click listener that always reports the result false, whichever button was pressed.
     */
    static final class SkipClickListener implements DialogInterface.OnClickListener {
        private UpdateController controller;

        SkipClickListener(UpdateController controller) {
            this.controller = controller;
        }

        public final void onClick(DialogInterface dialog, int which) {
            UpdateController.reportResult(controller, false);
        }
    }

    /**
     * Cancelling the dialog takes the same path as SkipClickListener: the result false.
     */
    static final class SkipCancelListener implements DialogInterface.OnCancelListener {
        private UpdateController controller;

        SkipCancelListener(UpdateController controller) {
            this.controller = controller;
        }

        public final void onCancel(DialogInterface dialog) {
            UpdateController.reportResult(controller, false);
        }
    }

    /**
     * Copies the package into the download directory off the main thread, then installs it.
     */
    static final class CopyTask extends AsyncTask<String, Integer, String> {

        private UpdateController controller;
        private String path;

        CopyTask(UpdateController controller, String path) {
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

    static final class RetryClickListener implements DialogInterface.OnClickListener {

        final String downloadUrl;
        final UpdateController controller;

        RetryClickListener(UpdateController controller, String downloadUrl) {
            this.controller = controller;
            this.downloadUrl = downloadUrl;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (!UpdateController.isDownloading()) {
                controller.setDownloading(true);
                String path = controller.getPath();
                controller.recordPath(path);
                controller.startDownload(path);
            } else {
                // Waiting for the running download happens on its own thread, so the click handler is
                // not blocked. The path is read only after that download has ended.
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        controller.awaitDownload(downloadUrl);
                        String path = controller.getPath();
                        controller.recordPath(path);
                        controller.startDownload(path);
                    }
                }).start();
            }
        }
    }

    static final class ConfirmClickListener implements DialogInterface.OnClickListener {
        private UpdateController controller;

        ConfirmClickListener(UpdateController controller) {
            this.controller = controller;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Records the path and saves it as the last path before the result true is reported.
            controller.recordPath(controller.getPath());
            controller.saveLastPath(controller.getPath());
            UpdateController.reportResult(controller, true);
        }
    }

    static final class ConfirmCancelListener implements DialogInterface.OnCancelListener {
        private UpdateController controller;

        ConfirmCancelListener(UpdateController controller) {
            this.controller = controller;
        }

        @Override
        public final void onCancel(DialogInterface dialog) {
            // Cancelling does the same as the click in ConfirmClickListener.
            controller.recordPath(controller.getPath());
            controller.saveLastPath(controller.getPath());
            UpdateController.reportResult(controller, true);
        }
    }

    /**
     * The download and its progress dialog, as the download's tasks (ShowDialogTask to
     * DismissDialogTask) see them; ApkDownloader.DownloadFlow runs the download, so nothing makes
     * one.
     */
    static final class ProgressHolder {
        UpdateController controller;
        ProgressDialog dialog;

        /**
         * Shows the holder's progress dialog, wrapped as a Runnable so another thread can hand it off.
         */
        static final class ShowDialogTask implements Runnable {
            private UpdateController.ProgressHolder holder;

            ShowDialogTask(UpdateController.ProgressHolder holder) {
                this.holder = holder;
            }

            @Override
            public final void run() {
                holder.dialog.show();
            }
        }

        /**
         * Reports the fixed error for a download path that could not be created.
         */
        static final class PathErrorTask implements Runnable {
            private UpdateController.ProgressHolder holder;

            PathErrorTask(UpdateController.ProgressHolder holder) {
                this.holder = holder;
            }

            @Override
            public final void run() {
                UpdateController.showError(holder.controller, "下载路径创建失败");
            }
        }

        /**
         * Reports an error whose message is captured at construction, for failures with varying text.
         */
        static final class ErrorTask implements Runnable {
            private UpdateController.ProgressHolder holder;
            private String message;

            ErrorTask(UpdateController.ProgressHolder holder, String message) {
                this.holder = holder;
                this.message = message;
            }

            @Override
            public final void run() {
                UpdateController.showError(holder.controller, message);
            }
        }

        /**
         * Reports the fixed error for having no usable network.
         */
        static final class NoNetworkTask implements Runnable {
            private UpdateController.ProgressHolder holder;

            NoNetworkTask(UpdateController.ProgressHolder holder) {
                this.holder = holder;
            }

            @Override
            public final void run() {
                UpdateController.showError(holder.controller, "当前无可用网络");
            }
        }

        /**
         * Dismisses the progress dialog that ShowDialogTask shows.
         */
        static final class DismissDialogTask implements Runnable {
            private UpdateController.ProgressHolder holder;

            DismissDialogTask(UpdateController.ProgressHolder holder) {
                this.holder = holder;
            }

            @Override
            public final void run() {
                holder.dialog.dismiss();
            }
        }
    }
}
