package com.meizu.gamesdk.controller;

import android.app.Activity;
import android.app.ProgressDialog;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.install.ApkDownloader;

/**
 * The install gate's controller under another name: install.ApkDownloader runs the gate for its
 * dialog listeners (FinishClickListener, DeclineClickListener, DeclineCancelListener,
 * RetryClickListener, ConfirmClickListener, ConfirmCancelListener) and its copy task (CopyApkTask),
 * and the Callback gets whether the call may go on.
 */
public final class DownloadController extends ApkDownloader {
    public interface Callback {
        void onFinished(Activity activity, Object result, boolean success);
    }

    /**
     * Where the bundled APK was last copied to.
     */
    static String downloadPath;

    public DownloadController(Activity activity, Object result, final Callback callback) {
        super(activity, result, new FrameworkHelper.Callback() {
            @Override
            public void onResult(Activity activity, Object extra, boolean installed) {
                callback.onFinished(activity, extra, installed);
            }
        });
    }

    static boolean copyFile(Activity activity, String source, String target) {
        return FrameworkHelper.copyFile(activity, source, target);
    }

    final String createPath() {
        return buildDownloadPath();
    }

    final void preparePath(String path) {
        setDownloadPath(path);
    }

    final boolean handleResult(String path) {
        return handleDownloadResult(path);
    }

    static void showDownloadFailure(DownloadController controller, String message) {
        showDownloadError(controller, message);
    }

    /**
     * The download and its progress dialog, as the download's tasks (ShowProgressDialogTask,
     * PathErrorTask, ErrorMessageTask, NoNetworkTask, DismissProgressDialogTask) see them;
     * ApkDownloader.DownloadFlow runs the download, so nothing makes one.
     */
    static final class DialogHolder {
        DownloadController controller;
        ProgressDialog dialog;
    }
}
