package com.meizu.gamesdk.update;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meizu.gamesdk.check.UpdateCheckTask;
import com.meizu.gamesdk.utils.filetransfer.CancelException;
import com.meizu.gamesdk.utils.filetransfer.LoadException;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;
import com.meizu.gamesdk.install.FileDownloader;
import com.meizu.gamesdk.install.task.InstallTask;
import com.meizu.gamesdk.update.model.UpdateInfo;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;

final class UpdateConfirmListener implements UpdateCheckTask.UpdateCallback{
    final FileTransferListener listener;
    final Context context;
    final UpdateManager manager;
    private UpdateProgressView progressView;

    UpdateConfirmListener(UpdateManager updateManager, Context context,
            UpdateProgressView downloadProgressView, FileTransferListener progressListener){
        manager = updateManager;
        this.context = context;
        progressView = downloadProgressView;
        this.listener = progressListener;
    }

    @Override
    public final void onConfirm() {
        UpdateManager updateManager = this.manager;
        Context context = this.context;
        View progressBarview = progressView;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, 5);
        float dpResult = context.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (dpResult * 68.0F + 0.5F));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        int margins = (int) (dpResult * 30.0F + 0.5F);
        layoutParams.setMargins(margins, margins, margins, margins);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(progressBarview, layoutParams);

        builder.setView(linearLayout);
        builder.setCancelable(false);

        builder.create().getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        builder.show();
        new Thread(new Runnable() {
            @Override
            public final void run() {
                Context context = UpdateConfirmListener.this.context;
                UpdateManager updateManager = UpdateConfirmListener.this.manager;
                UpdateManager updateManager1 = UpdateConfirmListener.this.manager;
                FileTransferListener progressListener = UpdateConfirmListener.this.listener;
                File file = DownloadPaths.getDownloadFile(context);
                InstallTask installTask = new PluginInstallTask(file);
                UpdateInfo updateInfo = null;
                String digest = updateInfo.mDigest;
                File file1 = file;
                PluginInfo pluginInfo;
                boolean exists;
                if (PreferenceManager.getDefaultSharedPreferences(context).getLong("update_package_size", -1L) == -1L) {
                    exists = false;
                } else {
                    String path = file1.getAbsolutePath();
                    exists = new File(path).exists();
                }

                if (exists) {
                    long size = 0L;
                    String path = file.getAbsolutePath();
                    File file2;
                    if ((file2 = new File(path)).exists() && file2.isFile()) {
                        size = file2.length();
                    }

                    SharedPreferences.Editor edit;
                    (edit = PreferenceManager.getDefaultSharedPreferences(context).edit()).putLong("update_package_size", size);
                    edit.commit();
                    if ((pluginInfo = RePlugin.install(file.getAbsolutePath())) == null) {
                        String MD5 = updateInfo.mDigest;
                        installTask.execute();
                    } else if (pluginInfo != null) {
                        Log.i("UpdateDownloader", "插件更新成功:" + pluginInfo);
                        RePlugin.preload(pluginInfo);
                    }

                    if (progressListener != null) {
                        progressListener.onProgress(100);
                    }

                    if (file.exists()) {
                        String path1 = file.getAbsolutePath();
                        if ((file2 = new File(path1)).exists() && file2.isFile()) {
                            file2.delete();
                        }
                    }
                }

                FileDownloader fileDownloader1 = new FileDownloader(updateInfo.mUpdateUrl,
                        file.getAbsolutePath());
                if (progressListener != null) {
                    fileDownloader1.setProgressListener(progressListener);
                }

                try {
                    fileDownloader1.download();
                } catch (CancelException e) {
                    Log.w("downloadPlugin", e);
                } catch (LoadException e) {
                    Log.w("downloadPlugin", e);
                }

                if (file.exists() && (pluginInfo = RePlugin.install(file.getAbsolutePath())) != null) {
                    Log.i("UpdateDownloader", "插件更新成功:" + pluginInfo);
                    RePlugin.preload(pluginInfo);
                }

                SharedPreferences.Editor editor;
                (editor = PreferenceManager.getDefaultSharedPreferences(context).edit()).putLong("check_download_last_time", System.currentTimeMillis());
                editor.commit();

                // 重启应用
                String packageName = context.getPackageName();
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 123456,
                        context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName),
                        PendingIntent.FLAG_CANCEL_CURRENT);
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC,
                        System.currentTimeMillis() + 100L, pendingIntent);
                Process.killProcess(Process.myPid());
            }
        }).start();
    }

    @Override
    public final void onCancel() {
        Context context = this.context;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putLong("check_download_last_time", -1L);
        edit.commit();

        Process.killProcess(Process.myPid());
    }
}
