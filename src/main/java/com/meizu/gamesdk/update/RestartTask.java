package com.meizu.gamesdk.update;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

final class RestartTask implements Runnable {
    private UpdateDialogHandler owner;

    RestartTask(UpdateDialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Blocking download then install, into the file of the source the check ran with.
        UpdateExecutor.downloadUpdate(this.owner.context, UpdateExecutor.getFileLocator(this.owner.manager), this.owner.manager.updateInfo, this.owner.listener);
        UpdateExecutor.installUpdate(this.owner.context);

        // Schedule a relaunch of the app shortly before killing the current process
        Context context = this.owner.context;
        String packageName = context.getPackageName();
        // FLAG_CANCEL_CURRENT replaces any earlier pending relaunch with request code 123456;
        // Android 12 and later also require FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 123456,
                context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC, System.currentTimeMillis() + 100L, pendingIntent);
        // The alarm 100ms out must be set before this kill so the app restarts onto the installed
        // update.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
