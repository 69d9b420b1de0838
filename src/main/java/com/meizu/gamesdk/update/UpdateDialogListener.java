/*
 * Reacts to the user's choice in the upgrade prompt. Cancelling clears update state and ends the
 * process. Confirming shows a progress dialog, then a worker thread downloads and installs the
 * update. The worker then schedules a relaunch of the app and kills the current process. The
 * context, manager and progress listener are final fields so the anonymous worker thread can read
 * them after onConfirm returns.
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

final class UpdateDialogListener
    implements UpgradeListener
{

    final Context context;
    private UpdateProgressView progressView;
    /**
     * Listener handed to the download so transfer progress reaches the screen; it is supplied by
     * whoever creates this object.
     */
    final FileTransferListener progressCallback;
    final UpdateManager updateManager;

    UpdateDialogListener(UpdateManager manager, Context activity, UpdateProgressView view, FileTransferListener listener)
    {
        updateManager = manager;
        context = activity;
        progressView = view;
        progressCallback = listener;
    }

    @Override
    public final void onCancel()
    {
        // Update state is cleared before the kill, because no code in this process runs after
        // killProcess.
        UpdateExecutor.cleanUp(context);
        Process.killProcess(Process.myPid());
    }

    @Override
    public final void onConfirm()
    {
        // Dialog sizes are given in dp and converted to pixels with density, rounding to the
        // nearest pixel through the +0.5. For example, density 2.0 gives a height of 68 × 2 + 0.5
        // = 136.5, truncated to 136 px, and margins of 60 px.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        float scale = context.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(68F * scale + 0.5F));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        int margin = (int)(30F * scale + 0.5F);
        layoutParams.setMargins(margin, margin, margin, margin);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(progressView, layoutParams);
        builder.setView(linearLayout);
        // The dialog cannot be dismissed with back, so it stays on screen until the process is
        // killed.
        builder.setCancelable(false);
        builder.create().getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        builder.show();
        (new Thread(new Runnable() {

            public final void run()
            {
                // Download and install run in sequence on this thread, so installUpdate starts
                // only after downloadUpdate returns.
                UpdateExecutor.downloadUpdate(context, UpdateExecutor.getFileLocator(updateManager), updateManager.updateInfo, progressCallback);
                UpdateExecutor.installUpdate(context);
                // Schedule a relaunch of the app shortly after this process is killed
                //通过 PendingIntent获取 AlarmManager对象 到时间点时启动 pendingIntent绑定的intent
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0x1e240, context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT);
                ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 100L, pendingIntent);
                // The relaunch alarm is set about 100 ms ahead, before the process is killed, so
                // the launch intent fires after this process is gone.
                Process.killProcess(Process.myPid());
            }
        })).start();
    }
}
