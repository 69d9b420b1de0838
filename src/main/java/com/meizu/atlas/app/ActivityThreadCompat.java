package com.meizu.atlas.app;

import org.joor.Reflect;

/**
 * The process' ActivityThread and its package manager (the IPackageManager every context's
 * PackageManager talks to), by reflection.
 */
public final class ActivityThreadCompat {

    private static final String CLASS_NAME = "android.app.ActivityThread";

    private ActivityThreadCompat() {
    }

    public static Object getRealActivityThread() {
        return Reflect.onClass(CLASS_NAME).call("currentActivityThread").get();
    }

    public static Object getPackageManager() {
        return Reflect.onClass(CLASS_NAME).call("getPackageManager").get();
    }

    /**
     * Replaces ActivityThread.sPackageManager, which getPackageManager() hands out from then on.
     */
    public static void setPackageManager(Object packageManager) {
        Reflect.onClass(CLASS_NAME).set("sPackageManager", packageManager);
    }
}
