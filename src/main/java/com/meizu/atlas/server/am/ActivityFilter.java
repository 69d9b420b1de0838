package com.meizu.atlas.server.am;

import android.content.pm.ActivityInfo;

/**
 * Names of the stub activities: the host declares them in the package of its stub service
 * (ProxyService), one per launch mode, and plugin activities are started through them.
 */
public final class ActivityFilter {

    private static final String STUB_PACKAGE = "com.meizu.atlas.server.am.stub.";

    private ActivityFilter() {
    }

    public static boolean isStubActivity(String className) {
        return className.startsWith(STUB_PACKAGE);
    }

    /**
     * The stub that stands in for the plugin activity: the one of its launch mode.
     */
    public static String getStubClassName(ActivityInfo activityInfo) {
        return STUB_PACKAGE + "ProxyActivity" + activityInfo.launchMode;
    }
}
