package com.meizu.atlas.server.am.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.joor.Reflect;
import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.utils.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the plugin's services inside the stub service: a stub intent delivers the plugin service's
 * intent (extra key_deliver_intent), whose class is made from the plugin's class loader on first
 * use, given the stub's context and created; the stub's lifecycle calls then reach it.
 */
final class PluginServiceManager {

    private static final PluginServiceManager sInstance = new PluginServiceManager();

    /**
     * The plugin services created so far, by class name.
     */
    private final Map<String, Service> mServices = new HashMap<String, Service>();

    private PluginServiceManager() {
    }

    static PluginServiceManager getInstance() {
        return sInstance;
    }

    private static Intent deliverIntent(Intent stubIntent) {
        return stubIntent.getParcelableExtra(Constants.KEY_DELIVER_INTENT);
    }

    private synchronized Service service(Service stub, Intent stubIntent) throws Exception {
        String name = deliverIntent(stubIntent).getComponent().getClassName();
        Service service = mServices.get(name);
        if (service == null) {
            service = (Service) ((ClassLoader) ServerRegistry.getSession().classLoader).loadClass(name).newInstance();
            Reflect.on(service).call("attachBaseContext", stub.getBaseContext());
            service.onCreate();
            mServices.put(name, service);
        }
        return service;
    }

    void onStart(Service stub, Intent intent) throws Exception {
        service(stub, intent).onStartCommand(deliverIntent(intent), 0, 0);
    }

    IBinder onBind(Service stub, Intent intent) throws Exception {
        return service(stub, intent).onBind(deliverIntent(intent));
    }

    void onRebind(Service stub, Intent intent) throws Exception {
        service(stub, intent).onRebind(deliverIntent(intent));
    }

    void onTaskRemoved(Service stub, Intent intent) throws Exception {
        service(stub, intent).onTaskRemoved(deliverIntent(intent));
    }

    /**
     * False when the service it names is not running.
     */
    synchronized boolean onUnbind(Intent intent) {
        Intent deliver = deliverIntent(intent);
        Service service = mServices.get(deliver.getComponent().getClassName());
        return service != null && service.onUnbind(deliver);
    }

    synchronized boolean hasRunningServices() {
        return !mServices.isEmpty();
    }

    /**
     * The stub goes: every plugin service is destroyed.
     */
    synchronized void onDestroy() {
        for (Service service : mServices.values()) {
            service.onDestroy();
        }
        mServices.clear();
    }
}
