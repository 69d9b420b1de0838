package com.meizu.atlas.server.am.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Host service that forwards lifecycle calls to the shared PluginServiceManager; exceptions from
 * the manager are logged and not thrown back to the system.
 */
public abstract class AbsServiceStub extends Service {
    private static PluginServiceManager manager = PluginServiceManager.getInstance();
    /**
     * True from onCreate until onDestroy; a kill thread is only started while it is set.
     */
    private boolean created = false;
    // Notified on destroy to release a waiting KillSelfThread
    Object lock = new Object();

    private static void logException(Exception e) {
        Throwable throwable = e;
        Log.e("AbsServiceStub", "handleException", throwable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.created = true;
    }

    @Override
    public void onDestroy() {
        try {
            // The manager is notified before super.onDestroy and before the flag is cleared.
            manager.onDestroy();
        } catch (Exception e) {
            logException(e);
        }
        super.onDestroy();
        this.created = false;
        try {
            // Wakes any KillSelfThread waiting on lock, which then kills the process.
            Object obj = this.lock;
            synchronized (obj) {
                obj.notifyAll();
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public void onStart(Intent intentKilledIn, int startId) {
        try {
            if (intentKilledIn != null) {
                final AbsServiceStub absServiceStub = this;
                Intent intent = intentKilledIn;
                // An ActionKillSelf extra turns this start into a shutdown request instead of a
                // start forwarded to the manager.
                if (intent.getBooleanExtra("ActionKillSelf", false)) {
                    if (created) {
                        AbsServiceStub absServiceStub2 = absServiceStub;
                        // The thread waits on lock, so the process is killed only once onDestroy
                        // notifies it.
                        new KillSelfThread(absServiceStub2).start();
                    }
                    // Stops only when no plugin service is still running; otherwise the stub stays
                    // up and the kill thread keeps waiting.
                    if (!PluginServiceManager.getInstance().hasRunningServices()) {
                        int i = startId;
                        stopSelf(i);
                        getApplication().stopService(intent);
                    }
                } else {
                    manager.onStart(absServiceStub, intent);
                }
            }
        } catch (Exception e) {
            logException(e);
        }
        // Runs for null, kill and failed requests alike.
        super.onStart(intentKilledIn, startId);
    }

    @Override
    public void onTaskRemoved(Intent intentKilledIn) {
        try {
            if (intentKilledIn != null) {
                manager.onTaskRemoved(this, intentKilledIn);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        try {
            IBinder binder = null;
            Intent intent2 = intent;
            // A null intent binds nothing and never reaches the manager.
            if (intent2 == null) {
                return binder;
            }
            AbsServiceStub proxyService = this;
            Intent intent3 = intent2;
            binder = manager.onBind(proxyService, intent3);
            return binder;
        } catch (Exception e) {
            logException(e);
            // A failure in the manager also yields no binder.
            return null;
        }
    }

    @Override
    public void onRebind(Intent intent) {
        try {
            if (intent != null) {
                AbsServiceStub proxyService = this;
                Intent intent2 = intent;
                manager.onRebind(proxyService, intent2);
            }
        } catch (Exception e) {
            logException(e);
        }
        // super.onRebind is called whether or not forwarding succeeded.
        Intent intent3 = intent;
        super.onRebind(intent3);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        try {
            // A null intent or a failure reports false.
            if (intent == null) {
                return false;
            }
            Intent intent2 = intent;
            return manager.onUnbind(intent2);
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }
}
