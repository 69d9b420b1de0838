/*
 * STAND-IN for RePlugin (com.qihoo360.replugin), the plugin host library that the SDK's update
 * code installs the downloaded plugin with; no registry serves it. install() reads the plugin
 * archive it is given (a zip: an APK or a jar), copies it into the host's plugin folder
 * <filesDir>/p_a/ and records it under its name (the file name without its extension); preload()
 * opens a class loader over the installed file, so the plugin's classes can be loaded. It runs
 * only on a JVM (the example and the tests under Robolectric).
 */
package com.qihoo360.replugin;

import android.app.ActivityThread;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

public final class RePlugin {

    private static final String TAG = "RePlugin";

    /** Installed plugins by name, and the class loaders of the preloaded ones. */
    private static final Map<String, PluginInfo> INSTALLED = new HashMap<String, PluginInfo>();
    private static final Map<String, ClassLoader> LOADED = new HashMap<String, ClassLoader>();

    private RePlugin() {
    }

    /** Installs the plugin archive at path; returns its record, or null when it is no plugin archive. */
    public static PluginInfo install(String path) {
        File source = new File(path);
        int entries;
        try {
            ZipFile zip = new ZipFile(source);
            entries = zip.size();
            zip.close();
        } catch (IOException e) {
            Log.w(TAG, "install: not a plugin archive: " + path + " (" + e + ")");
            return null;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        File dir = new File(ActivityThread.currentApplication().getFilesDir(), "p_a");
        File target = new File(dir, name + ".jar");
        try {
            dir.mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.w(TAG, "install: copy failed: " + e);
            return null;
        }
        PluginInfo info = new PluginInfo(name, target.getAbsolutePath(), entries);
        synchronized (INSTALLED) {
            INSTALLED.put(name, info);
            LOADED.remove(name);
        }
        return info;
    }

    /** Loads an installed plugin: opens a class loader over its file. */
    public static boolean preload(PluginInfo info) {
        File file = new File(info.getPath());
        if (!file.isFile()) {
            return false;
        }
        try {
            ClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, RePlugin.class.getClassLoader());
            synchronized (INSTALLED) {
                LOADED.put(info.getName(), loader);
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "preload: " + e);
            return false;
        }
    }

    /**
     * The binder that an installed plugin exports under name: the plugin's class
     * "<pluginName>.<name>", made by the plugin's class loader (the plugin is preloaded first when
     * it is not loaded yet). Null when the plugin is not installed or exports no such binder.
     */
    public static android.os.IBinder fetchBinder(String pluginName, String name) {
        PluginInfo info;
        synchronized (INSTALLED) {
            info = INSTALLED.get(pluginName);
        }
        if (info == null || (!LOADED.containsKey(pluginName) && !preload(info))) {
            return null;
        }
        try {
            return (android.os.IBinder) LOADED.get(pluginName).loadClass(pluginName + "." + name)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "fetchBinder: " + pluginName + " exports no " + name + " (" + e + ")");
            return null;
        }
    }
}
