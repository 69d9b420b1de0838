/*
 * Handles the user's answer to an upgrade prompt. On confirm it shows a non-cancelable dialog
 * holding the progress view. A background thread then downloads the update to the file given by
 * the manager's locator, reporting progress to the supplied listener. After that it schedules the
 * app's launch activity and kills the process so the app restarts. On cancel it stores -1 as the
 * last download check time and kills the process.
 */
package com.meizu.gamesdk.update;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meizu.gamesdk.dialog.UpgradeListener;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

final class UpdateConfirmListener implements UpgradeListener {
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
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (density * 68.0F + 0.5F));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        int margins = (int) (density * 30.0F + 0.5F);
        layoutParams.setMargins(margins, margins, margins, margins);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(progressView, layoutParams);

        builder.setView(linearLayout);
        // The dialog is never dismissed here, so it stays up until the process is killed.
        builder.setCancelable(false);

        AlertDialog progressDialog = builder.create();
        progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // The download runs off the UI thread, and the restart steps below run only after
                // downloadUpdate returns.
                UpdateExecutor.downloadUpdate(context, UpdateExecutor.getFileLocator(manager),
                        manager.updateInfo, listener);

                // 重启应用
                String packageName = context.getPackageName();
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code.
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
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putLong("check_download_last_time", -1L);
        // commit writes synchronously, so the value is saved before the process is killed on the
        // next line.
        edit.commit();

        Process.killProcess(Process.myPid());
    }
}
