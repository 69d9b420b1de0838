package com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.gamesdk.framework.client.FrameworkHelper;
import com.meizu.gamesdk.http.GameCenterUpdateManager;
import com.meizu.gamesdk.install.ApkInstaller;

import java.io.File;

/**
 * The install gate (the role of install.ApkDownloader): the framework APK is copied out of the game
 * or downloaded (DownloadInstallTask), the user confirms the install (InstallClickListener), the
 * installer opens and InstallCheckTask waits for the package; onInstallResult tells the listener
 * whether the call may go on.
 */
public final class SdkInstallHelper {
    private static final String TITLE = "示例游戏框架安装";

    final Activity mActivity;
    final Object mExtra;
    final InstallListener mListener;
    String mAssetFileName;
    private boolean mInstallMode;

    public SdkInstallHelper(Activity activity, Object extra, InstallListener listener) {
        mActivity = activity;
        mExtra = extra;
        mListener = listener;
    }

    static boolean isInstalled(Activity activity) {
        return !FrameworkHelper.isInstallNeeded(activity);
    }

    /**
     * A game cannot install packages without the user, so the installer is always shown.
     */
    static boolean canInstallSilently() {
        return false;
    }

    /**
     * Copies the bundled asset (or, without one, downloads the APK) under a wait dialog and then
     * asks to install it.
     */
    final void startInstall(String assetFileName) {
        mAssetFileName = assetFileName;
        new DownloadInstallTask(this, assetFileName,
                ApkInstaller.createProgressDialog(mActivity, "请稍等")).execute();
    }

    final String getApkPath() {
        return FrameworkHelper.installPath;
    }

    final boolean copyAsset(String assetFile, String target) {
        return FrameworkHelper.copyFile(mActivity, assetFile, target);
    }

    /**
     * Asks to install the copied APK; false when there is none.
     */
    final boolean validateApk(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        installApk(this, path);
        return true;
    }

    static void onInstallResult(SdkInstallHelper helper, boolean success) {
        runOnUiThread(helper, new ResultRunnable(helper, success));
    }

    static void runOnUiThread(SdkInstallHelper helper, Runnable runnable) {
        helper.mActivity.runOnUiThread(runnable);
    }

    static String getInstallDir(SdkInstallHelper helper) {
        return FrameworkHelper.installCacheDir(helper.mActivity);
    }

    /**
     * Keeps path as the APK to install and asks the user: install (InstallClickListener) or not
     * (DeclineClickListener, DeclineCancelListener).
     */
    static void installApk(final SdkInstallHelper helper, final String path) {
        FrameworkHelper.installPath = path;
        runOnUiThread(helper, new Runnable() {
            @Override
            public void run() {
                ApkInstaller.showConfirmDialog(helper.mActivity, TITLE, "示例游戏框架已就绪，是否安装？", "安装", "取消",
                        new InstallClickListener(helper, path), new DeclineClickListener(helper), new DeclineCancelListener(helper));
            }
        });
    }

    /**
     * Copies the asset at path to the APK's path.
     */
    static void prepareApk(SdkInstallHelper helper, String path) {
        FrameworkHelper.installPath = getInstallDir(helper) + new File(path).getName();
        helper.copyAsset(path, FrameworkHelper.installPath);
    }

    /**
     * Starts the system installer on the APK at path.
     */
    static void openApk(SdkInstallHelper helper, String path) {
        new ApkInstaller(helper.mActivity, path, new Handler(helper.mActivity.getMainLooper())).install();
    }

    static void deleteApk(SdkInstallHelper helper, String path) {
        new File(path).delete();
    }

    static void startInstallCheck(SdkInstallHelper helper, String path) {
        new InstallCheckTask(helper).execute();
    }

    static void setInstallMode(SdkInstallHelper helper, boolean installMode) {
        helper.mInstallMode = installMode;
    }

    /**
     * Copies the asset out and asks to install it.
     */
    static void installFromAsset(SdkInstallHelper helper, String assetFile) {
        new AssetCopyTask(helper, assetFile).execute();
    }

    /**
     * Shows why the APK could not be had; either way out ends the gate with false.
     */
    static void showError(SdkInstallHelper helper, String message) {
        ApkInstaller.showConfirmDialog(helper.mActivity, TITLE, message, "确定", null,
                new ErrorClickListener(helper), null, new ErrorCancelListener(helper));
    }

    static void clearInstallState() {
        FrameworkHelper.installPath = null;
    }

    /**
     * Called once per install flow with the activity, the caller's extra object and whether the
     * service is usable.
     */
    public interface InstallListener
    {
        void onInstallFinished(Activity activity, Object extra, boolean installed);
    }

    /**
     * Reports the install result with the flag captured at construction, so the same listener class
     * serves both a continue and a stop choice.
     */
    static class ResultClickListener implements DialogInterface.OnClickListener
    {
        final SdkInstallHelper helper;
        final boolean isContinue;

        ResultClickListener(SdkInstallHelper helper, boolean isContinue)
        {
            this.helper = helper;
            this.isContinue = isContinue;
        }

        public void onClick(DialogInterface dialog, int which)
        {
            SdkInstallHelper.onInstallResult(this.helper, this.isContinue);
        }
    }

    /**
     * Copies the bundled asset into the install directory off the UI thread, then validates the copy
     * on the UI thread.
     */
    static class AssetCopyTask extends AsyncTask
    {
        final SdkInstallHelper helper;
        final String assetFile;

        AssetCopyTask(SdkInstallHelper helper, String assetFile)
        {
            this.helper = helper;
            this.assetFile = assetFile;
        }

        protected Object doInBackground(Object[] params)
        {
            String path = SdkInstallHelper.getInstallDir(this.helper);
            if (!TextUtils.isEmpty(this.assetFile))
            {
                File file = new File(this.assetFile);
                // The target path is the install directory plus the asset's file name, so the directory
                // string must end with a separator.
                path = path + file.getName();
                if (this.helper.copyAsset(this.assetFile, path))
                    return path;
            }
            return null;
        }

        protected void onPostExecute(Object result)
        {
            String path = (String)result;
            super.onPostExecute(path);
            // Validation is skipped when the activity is finishing; a failed validation reports true so
            // the caller continues.
            if (((this.helper.mActivity == null) || (!this.helper.mActivity.isFinishing())) && (!this.helper.validateApk(path)))
                SdkInstallHelper.onInstallResult(this.helper, true);
        }
    }

    /**
     * Confirms installation; without silent install it opens the installer immediately, otherwise
     * preparation runs on a background thread first.
     */
    static class InstallClickListener
        implements DialogInterface.OnClickListener
    {
        final SdkInstallHelper helper;
        final String apkPath;

        InstallClickListener(SdkInstallHelper helper, String apkPath)
        {
            this.helper = helper;
            this.apkPath = apkPath;
        }

        public void onClick(DialogInterface dialog, int which)
        {
            if (!SdkInstallHelper.canInstallSilently())
            {
                // The mode must be set before opening the APK so the install check sees it.
                SdkInstallHelper.setInstallMode(this.helper, true);
                String path = this.helper.getApkPath();
                SdkInstallHelper.openApk(this.helper, path);
                SdkInstallHelper.startInstallCheck(this.helper, path);
                return;
            }
            new Thread(new PrepareRunnable(this)).start();
        }

        /**
         * Runs on a worker thread because preparing the APK touches files; the path is re-read after
         * preparation.
         */
        static class PrepareRunnable
            implements Runnable
        {
            final InstallClickListener listener;

            PrepareRunnable(InstallClickListener listener)
            {
                this.listener = listener;
            }

            public void run()
            {
                SdkInstallHelper.prepareApk(this.listener.helper, this.listener.apkPath);
                String path = this.listener.helper.getApkPath();
                SdkInstallHelper.openApk(this.listener.helper, path);
                SdkInstallHelper.startInstallCheck(this.listener.helper, path);
            }
        }
    }

    /**
     * Opens the installer, then deletes the file and reports true regardless of whether installation
     * actually happened.
     */
    static class OpenInstallerClickListener
        implements DialogInterface.OnClickListener
    {
        final SdkInstallHelper helper;

        OpenInstallerClickListener(SdkInstallHelper helper)
        {
            this.helper = helper;
        }

        public void onClick(DialogInterface dialog, int which)
        {
            SdkInstallHelper.openApk(this.helper, this.helper.getApkPath());
            SdkInstallHelper.deleteApk(this.helper, this.helper.getApkPath());
            SdkInstallHelper.onInstallResult(this.helper, true);
        }
    }

    /**
     * Cancelling behaves exactly like the confirm button: open, delete, and report true.
     */
    static class OpenInstallerCancelListener
        implements DialogInterface.OnCancelListener
    {
        final SdkInstallHelper helper;

        OpenInstallerCancelListener(SdkInstallHelper helper)
        {
            this.helper = helper;
        }

        public void onCancel(DialogInterface dialog)
        {
            SdkInstallHelper.openApk(this.helper, this.helper.getApkPath());
            SdkInstallHelper.deleteApk(this.helper, this.helper.getApkPath());
            SdkInstallHelper.onInstallResult(this.helper, true);
        }
    }

    /**
     * With silent install available the asset is installed directly; otherwise only the install mode
     * is switched off.
     */
    static class AssetInstallClickListener
        implements DialogInterface.OnClickListener
    {
        final SdkInstallHelper helper;
        final String assetFilePath;

        AssetInstallClickListener(SdkInstallHelper helper, String assetFilePath)
        {
            this.helper = helper;
            this.assetFilePath = assetFilePath;
        }

        public void onClick(DialogInterface dialog, int which)
        {
            if (SdkInstallHelper.canInstallSilently())
            {
                SdkInstallHelper.installFromAsset(this.helper, this.assetFilePath);
                return;
            }
            SdkInstallHelper.setInstallMode(this.helper, false);
        }
    }

    /**
     * Declining reports a failed install, ending the flow with false.
     */
    static class DeclineClickListener
        implements DialogInterface.OnClickListener
    {
        final SdkInstallHelper helper;

        DeclineClickListener(SdkInstallHelper helper)
        {
            this.helper = helper;
        }

        public void onClick(DialogInterface dialog, int which)
        {
            SdkInstallHelper.onInstallResult(this.helper, false);
        }
    }

    /**
     * Back or outside-touch dismissal is treated the same as declining.
     */
    static class DeclineCancelListener
        implements DialogInterface.OnCancelListener
    {
        final SdkInstallHelper helper;

        DeclineCancelListener(SdkInstallHelper helper)
        {
            this.helper = helper;
        }

        public void onCancel(DialogInterface dialog)
        {
            SdkInstallHelper.onInstallResult(this.helper, false);
        }
    }

    /**
     * Negative choice reports false to the install result handler.
     */
    static class ErrorClickListener
        implements DialogInterface.OnClickListener
    {
        final SdkInstallHelper helper;

        ErrorClickListener(SdkInstallHelper helper)
        {
            this.helper = helper;
        }

        public void onClick(DialogInterface dialog, int which)
        {
            SdkInstallHelper.onInstallResult(this.helper, false);
        }
    }

    /**
     * Dismissing the dialog counts as a failed install; the result is always reported as false.
     */
    static class ErrorCancelListener
        implements DialogInterface.OnCancelListener
    {
        final SdkInstallHelper helper;

        ErrorCancelListener(SdkInstallHelper helper)
        {
            this.helper = helper;
        }

        public void onCancel(DialogInterface dialog)
        {
            SdkInstallHelper.onInstallResult(this.helper, false);
        }
    }

    /**
     * Delivers the final result to the listener; posting it as a Runnable lets the caller choose the
     * thread.
     */
    static class ResultRunnable
        implements Runnable
    {
        final SdkInstallHelper helper;
        final boolean success;

        ResultRunnable(SdkInstallHelper helper, boolean success)
        {
            this.helper = helper;
            this.success = success;
        }

        public void run()
        {
            this.helper.mListener.onInstallFinished(this.helper.mActivity, this.helper.mExtra, this.success);
        }
    }

    /**
     * Installs from the bundled asset first and falls back to downloading when the copy fails or no
     * asset is given.
     */
    static class DownloadInstallTask extends AsyncTask
    {
        private String mAssetFilePath;
        boolean mCanceled = false;
        GameCenterUpdateManager mDownloadManager;
        ProgressDialog mWaitDialog;
        final SdkInstallHelper helper;

        protected DownloadInstallTask(SdkInstallHelper helper, String assetFilePath, ProgressDialog waitDialog)
        {
            this.helper = helper;
            this.mAssetFilePath = assetFilePath;
            this.mWaitDialog = waitDialog;
            // Cancel sets mCanceled; background steps check it after each long operation rather than being
            // interrupted.
            this.mWaitDialog.setOnCancelListener(new WaitCancelListener(this, helper));
        }

        protected Object doInBackground(Object[] params)
        {
            SdkInstallHelper.runOnUiThread(this.helper, new ShowWaitDialogRunnable(this));
            boolean handled = false;
            String installDir = SdkInstallHelper.getInstallDir(this.helper);
            if (!TextUtils.isEmpty(this.mAssetFilePath))
            {
                String targetPath = installDir + new File(this.mAssetFilePath).getName();
                if (this.helper.copyAsset(this.mAssetFilePath, targetPath))
                {
                    // A cancel during the copy reports false instead of installing, and downloads nothing.
                    handled = true;
                    if (!this.mCanceled)
                    {
                        SdkInstallHelper.installApk(this.helper, targetPath);
                    }
                    else
                    {
                        SdkInstallHelper.onInstallResult(this.helper, false);
                    }
                }
            }
            // Reached when there is no asset, the copy failed, or the copied asset was installed or
            // cancelled; handled stays true only for the last two.
            if (!handled)
            {
                String targetPath = installDir + "com.meizu.gamecenter.service";
                File dir = new File(installDir);
                boolean dirReady = true;
                // An existing directory is reused; only a failed mkdirs blocks the download.
                if ((!dir.exists()) && (!dir.mkdirs()))
                {
                    dirReady = false;
                    SdkInstallHelper.runOnUiThread(this.helper, new DirErrorRunnable(this));
                }
                if (dirReady)
                {
                    ConnectivityManager connectivityManager = (ConnectivityManager)this.helper.mActivity.getSystemService("connectivity");
                    boolean connected = false;
                    // A missing connectivity service is treated as no network.
                    if (connectivityManager != null)
                    {
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if ((networkInfo != null) && (networkInfo.isConnected()))
                            connected = true;
                    }
                    if (connected)
                    {
                        this.mDownloadManager = new GameCenterUpdateManager(this.helper.mActivity, targetPath);
                        String error = this.mDownloadManager.downloadUpdate();
                        // download returns null on success and an error message otherwise; cancellation
                        // overrides both and reports false.
                        if (!this.mCanceled)
                        {
                            if (error == null)
                                SdkInstallHelper.installApk(this.helper, targetPath);
                            else
                                SdkInstallHelper.runOnUiThread(this.helper, new DownloadErrorRunnable(this, error));
                        }
                        else
                            SdkInstallHelper.onInstallResult(this.helper, false);
                    }
                    else
                    {
                        SdkInstallHelper.runOnUiThread(this.helper, new NoNetworkRunnable(this));
                    }
                }
            }
            // Runs after every branch so the dialog never stays open.
            SdkInstallHelper.runOnUiThread(this.helper, new DismissWaitDialogRunnable(this));
            return null;
        }

        /**
         * Cancelling the wait dialog sets the flag the worker checks and stops any running download.
         */
        static class WaitCancelListener
            implements DialogInterface.OnCancelListener
        {
            final SdkInstallHelper helper;
            final DownloadInstallTask task;

            WaitCancelListener(DownloadInstallTask task, SdkInstallHelper helper)
            {
                this.task = task;
                this.helper = helper;
            }

            public void onCancel(DialogInterface dialog)
            {
                this.task.mCanceled = true;
                // The manager is null until the network check passes, so cancellation before then only sets
                // the flag.
                if (this.task.mDownloadManager != null)
                    this.task.mDownloadManager.cancel();
            }
        }

        /**
         * Shows the wait dialog on the UI thread since the task starts it from the background.
         */
        static class ShowWaitDialogRunnable
            implements Runnable
        {
            final DownloadInstallTask task;

            ShowWaitDialogRunnable(DownloadInstallTask task)
            {
                this.task = task;
            }

            public void run()
            {
                this.task.mWaitDialog.show();
            }
        }

        /**
         * Reports on the UI thread that the download directory could not be created.
         */
        static class DirErrorRunnable
            implements Runnable
        {
            final DownloadInstallTask task;

            DirErrorRunnable(DownloadInstallTask task)
            {
                this.task = task;
            }

            public void run()
            {
                SdkInstallHelper.showError(this.task.helper, "下载路径创建失败");
            }
        }

        /**
         * Shows the download manager's error message on the UI thread; a null message means success and
         * never reaches here.
         */
        static class DownloadErrorRunnable
            implements Runnable
        {
            final DownloadInstallTask task;
            final String errorMsg;

            DownloadErrorRunnable(DownloadInstallTask task, String errorMsg)
            {
                this.task = task;
                this.errorMsg = errorMsg;
            }

            public void run()
            {
                SdkInstallHelper.showError(this.task.helper, this.errorMsg);
            }
        }

        /**
         * Reports on the UI thread that no network is available, so no download starts.
         */
        static class NoNetworkRunnable
            implements Runnable
        {
            final DownloadInstallTask task;

            NoNetworkRunnable(DownloadInstallTask task)
            {
                this.task = task;
            }

            public void run()
            {
                SdkInstallHelper.showError(this.task.helper, "当前无可用网络");
            }
        }

        /**
         * Always closes the wait dialog at the end of the worker, on every path.
         */
        static class DismissWaitDialogRunnable
            implements Runnable
        {
            final DownloadInstallTask task;

            DismissWaitDialogRunnable(DownloadInstallTask task)
            {
                this.task = task;
            }

            public void run()
            {
                this.task.mWaitDialog.dismiss();
            }
        }
    }

    /**
     * Shows a wait dialog and polls until the service appears, then reports success or restarts the
     * install.
     */
    static class InstallCheckTask extends AsyncTask
    {
        boolean mCanceled = false;
        private ProgressDialog mWaitDialog;
        final SdkInstallHelper helper;

        protected InstallCheckTask(SdkInstallHelper helper)
        {
            this.helper = helper;
            // The dialog is created and shown in the constructor, so the task must be built on the UI
            // thread.
            this.mWaitDialog = ApkInstaller.createProgressDialog(helper.mActivity, "请稍等");
            this.mWaitDialog.setOnCancelListener(new WaitCancelListener(this, helper));
            this.mWaitDialog.show();
        }

        // Polls for up to ten seconds until the service is installed or the wait is canceled.
        private Void waitForInstall()
        {
            for (int i = 0; i < 10; i++)
            {
                try
                {
                    Log.w("AppInstaller", "wait install g s...: " + i);
                    Thread.sleep(1000L);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                // Checked after each sleep, so a cancel or install is noticed within about one second.
                if ((this.mCanceled) || (SdkInstallHelper.isInstalled(this.helper.mActivity)))
                    break;
            }
            return null;
        }

        protected Object doInBackground(Object[] params)
        {
            return waitForInstall();
        }

        protected void onPostExecute(Object result)
        {
            this.mWaitDialog.dismiss();
            // A canceled wait already reported false through the dialog listener, so nothing more is done.
            if (!this.mCanceled)
            {
                if (SdkInstallHelper.isInstalled(this.helper.mActivity))
                {
                    SdkInstallHelper.onInstallResult(this.helper, true);
                    return;
                }
                // Not installed after ten seconds: the stored state is cleared and the whole install starts
                // again from the asset.
                SdkInstallHelper.clearInstallState();
                this.helper.startInstall(this.helper.mAssetFileName);
            }
        }

        /**
         * Cancelling the wait reports failure at once and interrupts the polling task.
         */
        static class WaitCancelListener
            implements DialogInterface.OnCancelListener
        {
            final SdkInstallHelper helper;
            final InstallCheckTask task;

            WaitCancelListener(InstallCheckTask task, SdkInstallHelper helper)
            {
                this.task = task;
                this.helper = helper;
            }

            public void onCancel(DialogInterface dialog)
            {
                this.task.mCanceled = true;
                SdkInstallHelper.onInstallResult(this.task.helper, false);
                this.task.cancel(true);
            }
        }
    }
}
