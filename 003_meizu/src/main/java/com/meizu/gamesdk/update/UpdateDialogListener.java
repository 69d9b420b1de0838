package com.meizu.gamesdk.update;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Process;

import com.meizu.gamesdk.dialog.UpgradeListener;
import com.meizu.gamesdk.utils.filetransfer.FileTransferListener;

/**
 * Handles the user's choice in the update dialog; both choices end by killing the current process.
 */
final class UpdateDialogListener
    implements UpgradeListener
{

    final Context context;
    private UpdateProgressView progressView;
    final FileTransferListener progressCallback;
    final UpdateManager updateManager;

    UpdateDialogListener(UpdateManager updatemanager, Context context1, UpdateProgressView progressview, FileTransferListener progresslistener)
    {
        updateManager = updatemanager;
        context = context1;
        progressView = progressview;
        progressCallback = progresslistener;
    }

    /**
     * Cancelling discards the pending update and then exits the app outright.
     */
    @Override
    public final void onCancel()
    {
        // Stores -1 as the last-check time.
        UpdateExecutor.cleanUp(context);
        Process.killProcess(Process.myPid());
    }

    @Override
    public final void onConfirm()
    {
        Context context1 = context;
        UpdateProgressView progressview = progressView;
        // Builder theme 5 and layout constants 16 (vertical centre) and 1 (vertical orientation)
        // are framework values.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context1, 5);
        float f = context1.getResources().getDisplayMetrics().density;
        // Density rounding: at density 2.0, 68dp becomes 136px and the 30dp margin becomes 60px.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, (int)(68F * f + 0.5F));
        layoutparams.gravity = 16;
        int i = (int)(30F * f + 0.5F);
        layoutparams.setMargins(i, i, i, i);
        android.widget.LinearLayout linearlayout = new android.widget.LinearLayout(context1);
        linearlayout.setGravity(16);
        linearlayout.setOrientation(1);
        linearlayout.addView(progressview, layoutparams);
        builder.setView(linearlayout);
        // Non-cancellable so the user cannot dismiss the progress while the download runs.
        builder.setCancelable(false);
        builder.create().getWindow().setType(2);
        // builder.show() creates and shows a second dialog; the one from create() with the changed
        // window type is not the one shown.
        builder.show();
        (new Thread(new Runnable() {

            // Download, cleanup and relaunch run on a plain thread so the dialog stays responsive.
            public final void run()
            {
                // Saves the time of the last check synchronously before the process is killed.
                UpdateExecutor.downloadUpdate(context, UpdateExecutor.getFileLocator(updateManager), updateManager.updateInfo, progressCallback);
                UpdateExecutor.installUpdate(context);
                Context context2 = context;
                // Schedule a relaunch of the app shortly after this process is killed
                //通过 PendingIntent获取 AlarmManager对象 到时间点时启动 pendingIntent绑定的intent
                PendingIntent pendingintent = PendingIntent.getActivity(context2, 0x1e240, context2.getApplicationContext().getPackageManager().getLaunchIntentForPackage(context2.getPackageName()), 0x10000000);
                ((AlarmManager)context2.getSystemService("alarm")).set(1, System.currentTimeMillis() + 100L, pendingintent);
                // Killing the process lets the alarm set 100 ms earlier relaunch the app with the
                // new files.
                Process.killProcess(Process.myPid());
            }
        })).start();
    }
}
