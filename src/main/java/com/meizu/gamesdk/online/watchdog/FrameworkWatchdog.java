/*
 * Singleton that checks on its own scheduled pool whether the game framework is still installed.
 * Once it is gone, the check stops and a dialog is shown whose button finishes the activity and
 * exits the process. stop shuts the pool down for good, so later startWatchdog calls schedule
 * nothing.
 */
package com.meizu.gamesdk.online.watchdog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.framework.client.FrameworkHelper;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FrameworkWatchdog {
    /**
     * The instance is created once, on the first getInstance call, through class loading.
     */
    private static final class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final FrameworkWatchdog INSTANCE = new FrameworkWatchdog();
    }

    private FrameworkWatchdog(){}

    public static FrameworkWatchdog getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Counts ticks across all scheduled tasks; it is only logged.
     */
    public int tickCount = 0;
    /**
     * The work queue is unbounded, so the discard policy matters only after shutdown, where it
     * drops new tasks silently instead of throwing.
     */
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2,
            new ThreadPoolExecutor.DiscardOldestPolicy());

    public final void startWatchdog(final Activity activity){
        // checks every 60 seconds that the game framework is still installed
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Log.d("MzGameServiceHelper", String.valueOf(tickCount ++));

                if(!FrameworkHelper.isFrameworkInstalled(activity)){
                    // Shutting down first keeps this periodic task from running again, so it shows
                    // its dialog once.
                    stop();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UpdateInstaller.showMessageDialog(activity, "游戏框架被卸载", "星辰游戏框架已被卸载，游戏将强制退出", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    executor.shutdown();
                                    if(activity != null){
                                        activity.finish();
                                    }
                                    System.exit(0);
                                }
                            });
                        }
                    });
                }
            }
        };

        // The first check runs at once; each startWatchdog call adds another periodic task.
        executor.scheduleAtFixedRate(task, 0, 60, TimeUnit.SECONDS);
    }


    public final void stop(){
        if(executor != null) executor.shutdown();
    }

}
