package com.meizu.atlas.server.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meizu.atlas.core.IPluginDirManager;
import com.meizu.atlas.hook.ActivityThreadHook;
import com.meizu.atlas.hook.InstrumentationHook;
import com.meizu.atlas.loader.ClassLoaderInjector;
import com.meizu.atlas.server.hook.AccountServiceHook;
import com.meizu.atlas.server.hook.ActivityManagerHook;
import com.meizu.atlas.server.hook.AppOpsHook;
import com.meizu.atlas.server.hook.AudioServiceHook;
import com.meizu.atlas.server.hook.ClipboardHook;
import com.meizu.atlas.server.hook.InputMethodHook;
import com.meizu.atlas.server.hook.LocationServiceHook;
import com.meizu.atlas.server.hook.MountServiceHook;
import com.meizu.atlas.server.hook.NotificationServiceHook;
import com.meizu.atlas.server.hook.PhoneSubInfoHook;
import com.meizu.atlas.server.hook.SearchServiceHook;
import com.meizu.atlas.server.hook.TelephonyServiceHook;
import com.meizu.atlas.server.proxy.IGraphicsStatsProxy;
import com.meizu.atlas.server.proxy.MediaRouterServiceProxy;
import com.meizu.atlas.server.proxy.PackageManagerProxy;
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

    /**
     * Used under the root when the host gives no dalvik cache directory.
     */
    private static final String DALVIK_CACHE_DIR_NAME = ".dalvik-cache";

    private static final IPluginDirManager sDirManager = new PluginDirManager();

    private static ServerSession sSession;

    private static String sHostPackageName;

    /**
     * Null while the plugin APK is not installed (or before the process has its Application);
     * callers that go on with a null session fail there. Making the session installs the hooks.
     */
    public static synchronized ServerSession getSession() {
        if (sSession == null) {
            // The registry is asked without a Context, so it takes the process' Application.
            Context context = Reflect.onClass("android.app.ActivityThread").call("currentApplication").get();
            if (context != null) {
                sSession = loadPlugin(context);
                if (sSession != null) {
                    sHostPackageName = context.getPackageName();
                    installHooks(context);
                }
            }
        }
        return sSession;
    }

    /**
     * Whether the package name is the loaded plugin's.
     */
    public static boolean isPluginPackage(String packageName) {
        ServerSession session = getSession();
        return session != null && session.getPackageName().equals(packageName);
    }

    /**
     * The package of the game hosting the plugin; null before a plugin is loaded.
     */
    public static String getHostPackageName() {
        return sHostPackageName;
    }

    /**
     * Installs the hooks through which the plugin runs in the host: the Instrumentation, the
     * main-thread handler callback and the system-service hooks. A hook whose install throws (its
     * target is not in this Android version, e.g. ActivityManagerNative.gDefault) is logged and
     * left out; the others still go in.
     */
    private static void installHooks(final Context context) {
        install("instrumentation", new Runnable() {
            @Override
            public void run() {
                InstrumentationHook.install();
            }
        });
        install("main-thread handler", new Runnable() {
            @Override
            public void run() {
                ActivityThreadHook.install();
            }
        });
        install("activity manager", new Runnable() {
            @Override
            public void run() {
                ActivityManagerHook.install(context);
            }
        });
        install("package manager", new Runnable() {
            @Override
            public void run() {
                PackageManagerProxy.install(context);
                PackageManagerProxy.fixContextPackageManager(context);
            }
        });
        install("account", new Runnable() {
            @Override
            public void run() {
                AccountServiceHook.install(context);
            }
        });
        install("appops", new Runnable() {
            @Override
            public void run() {
                AppOpsHook.install(context);
            }
        });
        install("audio", new Runnable() {
            @Override
            public void run() {
                AudioServiceHook.install(context);
            }
        });
        install("clipboard", new Runnable() {
            @Override
            public void run() {
                ClipboardHook.install(context);
            }
        });
        install("input_method", new Runnable() {
            @Override
            public void run() {
                InputMethodHook.install(context);
            }
        });
        install("location", new Runnable() {
            @Override
            public void run() {
                LocationServiceHook.install(context);
            }
        });
        install("mount", new Runnable() {
            @Override
            public void run() {
                MountServiceHook.install(context);
            }
        });
        install("notification", new Runnable() {
            @Override
            public void run() {
                NotificationServiceHook.install(context);
            }
        });
        install("phone", new Runnable() {
            @Override
            public void run() {
                TelephonyServiceHook.install(context);
            }
        });
        install("iphonesubinfo", new Runnable() {
            @Override
            public void run() {
                PhoneSubInfoHook.install(context);
            }
        });
        install("search", new Runnable() {
            @Override
            public void run() {
                SearchServiceHook.install(context);
            }
        });
        install("media_router", new Runnable() {
            @Override
            public void run() {
                MediaRouterServiceProxy.install(context);
            }
        });
        install("graphicsstats", new Runnable() {
            @Override
            public void run() {
                IGraphicsStatsProxy.install(context);
            }
        });
    }

    private static void install(String hook, Runnable installer) {
        try {
            installer.run();
            DlLog.i("hook installed: " + hook);
        } catch (Throwable e) {
            DlLog.w("hook not installed: " + hook + ": " + e);
        }
    }

    /**
     * Opens the plugin APK with a class loader whose parent is the host's class loader; a class
     * is only looked up in the APK when the host does not have it. Null when there is no APK or
     * the file is no APK.
     */
    private static ServerSession loadPlugin(Context context) {
        String rootDir = sDirManager.getRootDir(context);
        File apk = PluginDirManager.getGameServiceApk(context);
        if (!apk.exists()) {
            DlLog.w("plugin apk not found: " + apk.getAbsolutePath());
            return null;
        }
        // What the APK declares: its package, activities and services. A file that is no APK gives
        // none, and no session.
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        if (archive == null) {
            DlLog.w("plugin apk cannot be read: " + apk.getAbsolutePath());
            return null;
        }
        archive.applicationInfo.sourceDir = apk.getAbsolutePath();
        archive.applicationInfo.publicSourceDir = apk.getAbsolutePath();

        String dexDir = sDirManager.getPluginDalvikCacheDir(context);
        if (dexDir == null) {
            dexDir = rootDir + File.separator + DALVIK_CACHE_DIR_NAME;
        }
        new File(dexDir).mkdirs();

        // On a JVM (the Robolectric runs) the DexClassLoader reads no dex out of the APK: every
        // class, the plugin's included, then comes from its parent.
        ClassLoader classLoader = new DexClassLoader(apk.getAbsolutePath(), dexDir,
                sDirManager.getPluginNativeLibraryDir(context), ServerRegistry.class.getClassLoader());
        // The plugin's LoadedApk, made by the ActivityThread from the APK's ApplicationInfo, gets
        // the plugin's class loader.
        Object packageInfo = Reflect.onClass("android.app.ActivityThread").call("currentActivityThread")
                .call("getPackageInfoNoCheck", archive.applicationInfo,
                        Reflect.onClass("android.content.res.CompatibilityInfo").get("DEFAULT_COMPATIBILITY_INFO"))
                .get();
        new ClassLoaderInjector(packageInfo).setClassLoader(classLoader);
        DlLog.i("plugin loaded: " + archive.packageName + " from " + apk.getAbsolutePath());
        return new ServerSession(classLoader, packageInfo, archive);
    }
}
