package com.meizu.gamesdk.core.controller.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/**
 * Binds one service of another app, found by action and package, and hands out its interface as
 * the converter makes it from the binder. Off the main thread, getService waits a bounded time for
 * the connection; on the main thread it only starts the binding, because the connection is
 * delivered there. A null service means there is none (yet).
 */
public class ServiceConnector<T> {
    private static final String TAG = "ServiceConnector";

    /**
     * How long getService waits for the connection, in steps of WAIT_STEP_MS.
     */
    private static final long BIND_TIMEOUT_MS = 3000;
    private static final long WAIT_STEP_MS = 100;

    /**
     * Turns a binder into the service interface object.
     */
    public interface BinderConverter<T> {
        T convert(IBinder binder);
    }

    private final Context context;
    private final BinderConverter<T> converter;
    private final String action;
    private final String targetPackage;
    private final String callerPackage;
    private final Object lock = new Object();

    private boolean bound;
    private T service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder b) {
            synchronized (lock) {
                service = converter.convert(b);
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                service = null;
            }
        }
    };

    public ServiceConnector(Context context, BinderConverter<T> converter, String action, String targetPackage) {
        this(context, converter, action, targetPackage, context.getPackageName());
    }

    public ServiceConnector(Context context, BinderConverter<T> converter, String action, String targetPackage,
                            String callerPackage) {
        this.context = context.getApplicationContext();
        this.converter = converter;
        this.action = action;
        this.targetPackage = targetPackage;
        this.callerPackage = callerPackage;
    }

    /**
     * Returns the service, binding it first when needed; null when it cannot be bound or did not
     * connect in time.
     */
    public T getService() {
        synchronized (lock) {
            if (service == null && !bound) {
                bind();
            }
            if (Looper.myLooper() != Looper.getMainLooper()) {
                long waited = 0;
                while (service == null && bound && waited < BIND_TIMEOUT_MS) {
                    try {
                        lock.wait(WAIT_STEP_MS);
                    } catch (InterruptedException e) {
                        Log.w(TAG, e);
                        break;
                    }
                    waited += WAIT_STEP_MS;
                }
            }
            return service;
        }
    }

    private void bind() {
        Intent intent = new Intent(action).setPackage(targetPackage);
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            Log.w(TAG, callerPackage + " cannot bind " + action + " of " + targetPackage);
        }
    }

    /**
     * Unbinds and drops the service; the next getService binds again.
     */
    public void unbind() {
        synchronized (lock) {
            if (bound) {
                bound = false;
                context.unbindService(connection);
            }
            service = null;
            lock.notifyAll();
        }
    }

    /**
     * Drops the service after its binder died, so that the next getService binds anew.
     */
    public void reset() {
        unbind();
    }
}
