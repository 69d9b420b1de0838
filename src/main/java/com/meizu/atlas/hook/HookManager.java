package com.meizu.atlas.hook;

/**
 * Holds the object that SingletonHook proxies; null until one is set.
 */
public final class HookManager {

    private static Object sInstance;

    private HookManager() {
    }

    public static Object getInstance() {
        return sInstance;
    }

    public static void setInstance(Object instance) {
        sInstance = instance;
    }
}
