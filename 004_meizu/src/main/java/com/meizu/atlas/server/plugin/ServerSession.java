package com.meizu.atlas.server.plugin;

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
     * The plugin's LoadedApk, put into the launch records of plugin activities; null until the
     * plugin hosting sets it.
     */
    public Object packageInfo;

    ServerSession(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
