package com.meizu.gamesdk.online.platform.proxy.v2.session;

import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.gamebar.IMzGameBarService;

/**
 * Ends the whole process; posted to the main thread when the service asks the game to exit.
 */
class ExitGameTask implements Runnable {
    private final GameBarPlatform platform;

    ExitGameTask(GameBarPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void run() {
        // Tells the service how long the game was in the foreground since the last resume.
        IMzGameBarService service = platform.gameBarConnection.getService();
        if (service != null) {
            try {
                service.setResumeTime("com.meizu.gamecenter.gamebar.service", platform.lastResumeTime, System.currentTimeMillis(), platform.activity.getPackageName());
            } catch (RemoteException e) {
                Log.w("GameBarPlatformImpl", e);
            }
        }
        // Close the game and end its process.
        platform.activity.finish();
        // Killing the process after finish also ends any work that would outlive the activity.
        Process.killProcess(Process.myPid());
    }
}
