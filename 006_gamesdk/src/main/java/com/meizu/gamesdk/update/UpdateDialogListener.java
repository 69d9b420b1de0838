package com.meizu.gamesdk.update;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meizu.gamesdk.ui.PromptDialog;

final class UpdateDialogListener
        implements PromptDialog.Listener
{
    final Context context;
    private UpdateProgressView progressView;

    UpdateDialogListener(Context context, UpdateProgressView progressView)
    {
        this.context = context;
        this.progressView = progressView;
    }

    @Override
    public final void onReady()
    {
        final Context ctx = this.context;
        final UpdateProgressView prog = this.progressView;
        // Theme id 5 is passed as is.
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx, 5);
        float f = ctx.getResources().getDisplayMetrics().density;
        // Height 68dp, margins 30dp; at density 2.0 that is 136px and 60px.
        LinearLayout.LayoutParams proogresBarParams = new LinearLayout.LayoutParams(-1, (int)(0.5F + 68.0F * f));
        proogresBarParams.gravity = 16;
        int i = (int)(0.5F + 30.0F * f);
        proogresBarParams.setMargins(i, i, i, i);
        LinearLayout wrapper = new LinearLayout(ctx);
        wrapper.setGravity(16);
        wrapper.setOrientation(1);
        wrapper.addView(prog, proogresBarParams);
        builder.setView(wrapper);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);

        // builder.show() creates and shows a second dialog; the one from create() with the changed
        // window type is not the one shown.
        builder.show();
        new Thread(new Runnable(){

            @Override
            public final void run()
            {
                Context ctx = UpdateDialogListener.this.context;
                UpdateTask.execute(ctx);
                // Saves the time of the last check synchronously before the process is killed.
                PreferenceManager.getDefaultSharedPreferences(UpdateDialogListener.this.context).edit().putLong("check_download_last_time", System.currentTimeMillis()).commit();
                String packageName = UpdateDialogListener.this.context.getPackageName();
                ctx = UpdateDialogListener.this.context;
                PendingIntent restartIntent = PendingIntent.getActivity(ctx, 123456, ctx.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName), 268435456);
                //通过 PendingIntent获取 AlarmManager对象 到时间点时启动 pendingIntent绑定的intent
                ((AlarmManager)UpdateDialogListener.this.context.getSystemService("alarm")).set(1, 100L + System.currentTimeMillis(), restartIntent);
                Process.killProcess(Process.myPid());
            }

        }
        ).start();
    }

    @Override
    public final void onCancel()
    {
        // Stores -1 as the last-check time.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("check_download_last_time", -1L).commit();
        Process.killProcess(Process.myPid());
    }
}
