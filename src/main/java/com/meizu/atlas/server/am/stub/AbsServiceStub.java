/*
 * Forwards each service callback that carries an intent to the process-wide PluginServiceManager
 * singleton, logging and swallowing any exception so that a failure there does not escape into the
 * framework. An intent carrying the boolean extra ActionKillSelf is handled here instead. It
 * starts a KillSelfThread that waits on lock, and onDestroy later notifies that lock, so the
 * process is killed after the stub is destroyed. The created flag is true only between onCreate
 * and onDestroy.
 */
package com.meizu.atlas.server.am.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class AbsServiceStub extends Service {
    /**
     * Static, so every instance of every stub subclass in the process shares one manager.
     */
    private static PluginServiceManager manager = PluginServiceManager.getInstance();
    private boolean created = false;
    // Notified on destroy to release a waiting KillSelfThread
    Object lock = new Object();

    private static void logException(Exception e) {
        Log.e("AbsServiceStub", "handleException", e);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.created = true;
    }

    @Override
    public void onDestroy() {
        try {
            // The manager is told first, and any failure is logged so that super.onDestroy still
            // runs.
            manager.onDestroy();
        } catch (Exception e) {
            logException(e);
        }
        super.onDestroy();
        this.created = false;
        try {
            synchronized (this.lock) {
                // Wakes any KillSelfThread blocked in wait, which then kills this process.
                this.lock.notifyAll();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        try {
            if (intent != null) {
                if (intent.getBooleanExtra("ActionKillSelf", false)) {
                    // A kill thread is started only while the service is between onCreate and
                    // onDestroy.
                    if (created) {
                        new KillSelfThread(this).start();
                    }
                    // The stub stops only when the manager reports no running services; otherwise
                    // it stays alive and the kill thread keeps waiting.
                    if (!PluginServiceManager.getInstance().hasRunningServices()) {
                        stopSelf(startId);
                        getApplication().stopService(intent);
                    }
                } else {
                    manager.onStart(this, intent);
                }
            }
        } catch (Exception e) {
            logException(e);
        }
        // Runs for every intent, including null intents and kill requests.
        super.onStart(intent, startId);
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        try {
            if (intent != null) {
                manager.onTaskRemoved(this, intent);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        try {
            if (intent == null) {
                // A null intent yields no binder and the manager is not consulted; an exception
                // also yields null.
                return null;
            }
            return manager.onBind(this, intent);
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    @Override
    public void onRebind(Intent intent) {
        try {
            if (intent != null) {
                manager.onRebind(this, intent);
            }
        } catch (Exception e) {
            logException(e);
        }
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        try {
            if (intent == null) {
                // A null intent, or a manager exception, reports false for unbinding.
                return false;
            }
            return manager.onUnbind(intent);
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }
}
