/*
 * STAND-IN for Android's package installer (the system's, not rebuilt here): under Robolectric,
 * when the SDK has started it on an APK (the stand-in file that the local server's ApkFileHandler
 * serves), it reads the package and version from that file, adds the package to Robolectric's
 * package manager, brings the game's task back to the front and sends PACKAGE_ADDED, as the system
 * does after the user confirmed. The SDK never knows it.
 */
package com.example.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import org.robolectric.Shadows;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.Callable;

public final class SystemInstallerStandIn {

    private SystemInstallerStandIn() {
    }

    /** Lets the game install apps, as after the user allowed it to install unknown apps. */
    public static void allowInstalls(Application app) {
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    /** Runs the main looper until the game has started the installer; its Intent, or null after 10 s. */
    public static Intent awaitInstaller(final Activity activity) throws InterruptedException {
        final Intent[] found = new Intent[1];
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent;
                while (found[0] == null && (intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                    if (Intent.ACTION_VIEW.equals(intent.getAction())
                            && "application/vnd.android.package-archive".equals(intent.getType())) {
                        found[0] = intent;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Installs the APK that the installer Intent names; returns the package installed. */
    public static PackageInfo install(Activity activity, Intent installer) throws IOException {
        Properties apk = new Properties();
        InputStream in = new FileInputStream(file(activity, installer.getData()));
        try {
            apk.load(in);
        } finally {
            in.close();
        }
        PackageInfo info = new PackageInfo();
        info.packageName = apk.getProperty("package");
        info.versionCode = Integer.parseInt(apk.getProperty("versionCode"));
        info.versionName = apk.getProperty("versionName");
        Shadows.shadowOf(activity.getPackageManager()).installPackage(info);

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.id = activity.getTaskId();
        task.topActivity = activity.getComponentName();
        Shadows.shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)));
        return info;
    }

    /**
     * The file behind the game's content URI, found the way its FileProvider does (reading it
     * through the content resolver needs file descriptors that Robolectric on a newer JVM lacks).
     */
    private static File file(Context context, Uri uri) throws IOException {
        try {
            Method getPathStrategy = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
            getPathStrategy.setAccessible(true);
            Object strategy = getPathStrategy.invoke(null, context, uri.getAuthority());
            Method getFileForUri = strategy.getClass().getMethod("getFileForUri", Uri.class);
            getFileForUri.setAccessible(true);
            return (File) getFileForUri.invoke(strategy, uri);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }
}
