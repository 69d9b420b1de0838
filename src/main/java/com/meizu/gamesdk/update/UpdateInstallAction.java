/*
 * Handles the answer to the upgrade prompt. Confirm shows a progress dialog, then downloads,
 * installs, schedules a relaunch and kills the process. Cancel calls the executor's cleanUp and
 * also kills the process.
 */
package com.meizu.gamesdk.update;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Process;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meizu.gamesdk.dialog.UpgradeListener;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

final class UpdateInstallAction implements UpgradeListener {
    private UpdateProgressView progressView;

    final FileTransferListener listener;

    final UpdateManager manager;
    final Context context;
    UpdateInstallAction(UpdateManager manager, Context context, UpdateProgressView progressView, FileTransferListener listener) {
        this.manager = manager;
        this.context = context;
        this.progressView = progressView;
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        final float density = context.getResources().getDisplayMetrics().density;
        final LinearLayout.LayoutParams layoutParams;

        // Sizes are converted from dp to pixels with rounding: at density 3.0 the bar is 68*3+0.5
        // = 204 px tall and the margin 30*3+0.5 = 90 px.
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, (int) (68 * density + 0.5f));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        int margin = (int) (30 * density + 0.5f);
        layoutParams.setMargins(margin, margin, margin, margin);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        linearLayout.addView(progressView, layoutParams);
        builder.setView(linearLayout);
        // Not cancelable, so the back key cannot close the dialog while the download runs; it only
        // goes away when the process is killed.
        builder.setCancelable(false);
        final AlertDialog progressDialog = builder.create();

        progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);

        progressDialog.show();
        // Download and install run in order on a background thread, leaving the UI thread free to
        // draw the dialog.
        new Thread(new Runnable() {
            public final void run() {
                UpdateExecutor.downloadUpdate(context,
                        manager.updater.getStore(),
                        manager.updateInfo,
                        listener);
                UpdateExecutor.installUpdate(context);

                // 自动重启
                String pkgName = context.getPackageName();
                // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 123456,
                // and the RTC alarm fires this one about 100 ms later.
                PendingIntent pendingIntent=PendingIntent.getActivity(context,123456,context
                        .getApplicationContext().getPackageManager()
                        .getLaunchIntentForPackage(pkgName),PendingIntent.FLAG_CANCEL_CURRENT);
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC,
                        System.currentTimeMillis()+100, pendingIntent);
                // The process is killed right after the alarm is set, so the launch intent starts
                // the app in a new process.
                Process.killProcess(Process.myPid());
               }
        }).start();
    }

    @Override
    public final void onCancel() {
        UpdateExecutor.cleanUp(context);
        Process.killProcess(Process.myPid());
    }
}
