/*
 * Hooks the package manager interface held by the activity thread. It wraps the object
 * ActivityThreadCompat reports at construction in a dynamic proxy handled by a
 * PackageManagerHookHandle, and hands that proxy back to ActivityThreadCompat.
 * fixContextPackageManager then copies the activity thread's current sPackageManager into a
 * context's PackageManager, which holds its own mPM reference.
 */
package com.meizu.atlas.server.proxy;

import android.content.Context;
import android.content.pm.PackageManager;

import com.meizu.atlas.app.ActivityThreadCompat;
import org.joor.Reflect;
import com.meizu.atlas.server.BaseHookHandle;
import com.meizu.atlas.server.DynamicProxy;
import com.meizu.atlas.server.handle.packagemanager.PackageManagerHookHandle;

public class PackageManagerProxy extends DynamicProxy {

    private static PackageManagerProxy sInstance;

    /**
     * The real target is the package manager interface returned when the single instance is first
     * built.
     */
    private PackageManagerProxy(Context application) {
        super(ActivityThreadCompat.getPackageManager(), application);
    }

    public static PackageManagerProxy getInstance(Context application) {
        if (sInstance == null) {
            synchronized (PackageManagerProxy.class) {
                if (sInstance == null) {
                    sInstance = new PackageManagerProxy(application);
                }
            }
        }
        return sInstance;
    }

    public static void install(Context app) {
        PackageManagerProxy proxy = getInstance(app);
        proxy.inject();
    }

    private void inject() {
        ActivityThreadCompat.setPackageManager(newProxyInstance(getReal(), this));
    }

    @Override
    protected BaseHookHandle createHookHandle(Context context) {
        return new PackageManagerHookHandle(context);
    }

    /**
     * Exceptions from any reflective step are printed and swallowed, so a failure leaves mPM
     * unchanged.
     */
    public static void fixContextPackageManager(Context hostContext) {

        try {
                Object mainThread = ActivityThreadCompat.getRealActivityThread();

                // Read from the object getRealActivityThread returns; whatever the field holds at
                // this moment is what gets copied.
                Object threadPackageManager = Reflect.on(mainThread).get("sPackageManager");
                PackageManager packageManager = hostContext.getPackageManager();

                // Compares by reference and writes only when mPM points to a different object.
                if (Reflect.on(packageManager).get("mPM")!=threadPackageManager){
                    Reflect.on(packageManager).set("mPM", threadPackageManager);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
    }
}
