package com.meizu.atlas.server.hook;

import android.app.Activity;

import com.meizu.atlas.loader.ClassLoaderInjector;
import com.meizu.atlas.server.plugin.ServerRegistry;

/**
 * Fix-up of an activity running beside the plugin, before its onCreate.
 */
public final class ActivityHook {

    private ActivityHook() {
    }

    /**
     * Gives the activity's context the plugin's class loader, which asks the host's first: classes
     * the activity loads by name, and the extras it unparcels, may come from the plugin.
     */
    public static void hook(Activity activity) {
        new ClassLoaderInjector(activity.getBaseContext())
                .setClassLoader((ClassLoader) ServerRegistry.getSession().classLoader);
    }
}
