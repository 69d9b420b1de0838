package com.meizu.atlas.server.plugin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;

import org.joor.Reflect;

/**
 * The plugin loaded into this process, as ServerRegistry hands it out. The fields are untyped;
 * callers cast them.
 */
public final class ServerSession {

    /**
     * The plugin's ClassLoader: it loads the classes of the plugin APK and asks the host's class
     * loader first, so the host's interfaces stay one class on both sides.
     */
    public Object classLoader;

    /**
     * The plugin's LoadedApk (holding the plugin's ClassLoader), put into the launch records of
     * plugin activities.
     */
    public Object packageInfo;

    /**
     * What the plugin APK declares: its package name, activities and services.
     */
    private final PackageInfo mArchive;

    ServerSession(ClassLoader classLoader, Object packageInfo, PackageInfo archive) {
        this.classLoader = classLoader;
        this.packageInfo = packageInfo;
        this.mArchive = archive;
    }

    public String getPackageName() {
        return mArchive.packageName;
    }

    /**
     * Makes the Application the plugin's: its LoadedApk hands it out instead of making one.
     */
    public void setApplication(Application application) {
        Reflect.on(packageInfo).set("mApplication", application);
    }

    /**
     * The plugin activity of that class name (the package may be the plugin's or the host's, as
     * plugin components run in the host); null when the plugin declares none.
     */
    public ActivityInfo getActivityInfo(ComponentName component, int flags) {
        return (ActivityInfo) find(mArchive.activities, component);
    }

    public ServiceInfo getServiceInfo(ComponentName component, int flags) {
        return (ServiceInfo) find(mArchive.services, component);
    }

    /**
     * The plugin activity an explicit intent names; null for an implicit one.
     */
    public ActivityInfo resolveActivityInfo(Intent intent) {
        ComponentName component = intent.getComponent();
        return component == null ? null : getActivityInfo(component, 0);
    }

    private static ComponentInfo find(ComponentInfo[] declared, ComponentName component) {
        if (declared != null) {
            for (ComponentInfo info : declared) {
                if (info.name.equals(component.getClassName())) {
                    return info;
                }
            }
        }
        return null;
    }
}
