package com.meizu.atlas.server.plugin;

import android.content.Context;

import com.meizu.atlas.core.IPluginDirManager;
import com.meizu.atlas.utils.DlLog;
import com.meizu.gamesdk.plugin.PluginDirManager;

import org.joor.Reflect;

import java.io.File;

import dalvik.system.DexClassLoader;

/**
 * Registry of the plugin hosted in this process: the GameService plugin, which the host installs
 * as <root>/.app/GameService.apk, the root being the one its IPluginDirManager gives.
 * The session is made by the first getSession() that finds the APK; before that every call looks
 * again, so a plugin installed later is picked up.
 */
public final class ServerRegistry {

    private static final String APP_DIR_NAME = ".app";
    private static final String PLUGIN_APK_NAME = "GameService.apk";
    /**
     * Used under the root when the host gives no dalvik cache directory.
     */
    private static final String DALVIK_CACHE_DIR_NAME = ".dalvik-cache";

    private static final IPluginDirManager sDirManager = new PluginDirManager();

    private static ServerSession sSession;

    /**
     * Null while the plugin APK is not installed (or before the process has its Application);
     * callers that go on with a null session fail there.
     */
    public static synchronized ServerSession getSession() {
        if (sSession == null) {
            // The registry is asked without a Context, so it takes the process' Application.
            Context context = Reflect.on("android.app.ActivityThread").call("currentApplication").get();
            if (context != null) {
                sSession = loadPlugin(context);
            }
        }
        return sSession;
    }

    /**
     * Opens the plugin APK with a class loader whose parent is the host's class loader; a class
     * is only looked up in the APK when the host does not have it. Null when there is no APK.
     */
    private static ServerSession loadPlugin(Context context) {
        String rootDir = sDirManager.getRootDir(context);
        File apk = new File(rootDir + File.separator + APP_DIR_NAME + File.separator + PLUGIN_APK_NAME);
        if (!apk.exists()) {
            DlLog.w("plugin apk not found: " + apk.getAbsolutePath());
            return null;
        }

        String dexDir = sDirManager.getPluginDalvikCacheDir(context);
        if (dexDir == null) {
            dexDir = rootDir + File.separator + DALVIK_CACHE_DIR_NAME;
        }
        new File(dexDir).mkdirs();

        ClassLoader classLoader = new DexClassLoader(apk.getAbsolutePath(), dexDir,
                sDirManager.getPluginNativeLibraryDir(context), ServerRegistry.class.getClassLoader());
        DlLog.i("plugin loaded: " + apk.getAbsolutePath());
        // Only the class loader is set: packageInfo stays null and no hooks (InstrumentationHook,
        // ActivityThreadHook, the service hooks) are installed here.
        return new ServerSession(classLoader);
    }
}
