package com.meizu.atlas.app;

import com.meizu.atlas.reflect.FieldAccessor;

/**
 * The process' ActivityThread and its package manager (the IPackageManager every context's
 * PackageManager talks to), by reflection.
 */
public final class ActivityThreadCompat {

    private static final String CLASS_NAME = "android.app.ActivityThread";

    private ActivityThreadCompat() {
    }

    public static Object getRealActivityThread() {
        return FieldAccessor.forName(CLASS_NAME).invoke("currentActivityThread").get();
    }

    public static Object getPackageManager() {
        return FieldAccessor.forName(CLASS_NAME).invoke("getPackageManager").get();
    }

    /**
     * Replaces ActivityThread.sPackageManager, which getPackageManager() hands out from then on.
     */
    public static void setPackageManager(Object packageManager) {
        FieldAccessor.forName(CLASS_NAME).setField("sPackageManager", packageManager);
    }
}
