/*
 * STAND-IN for the V3 plugin file GameService.apk (a plugin APK outside this project): writes an
 * APK that declares the plugin's package and the given activities, packed by the Android SDK's
 * aapt from a manifest. It holds no dex: the JVM cannot load an APK's dex, so the plugin classes
 * (the stand-ins in com.meizu.gameservice.online.platform) reach the plugin class loader through
 * its parent, the host's class loader.
 */
package com.meizu.gameservice.online;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class GameServiceApk {

    public static final String PACKAGE = "com.meizu.gameservice";

    /** The framework resources aapt resolves the manifest's android: attributes against. */
    private static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    private GameServiceApk() {
    }

    /** Writes the plugin APK to apk (its folder is made), declaring the named activity classes. */
    public static File write(File apk, String... activities) throws IOException, InterruptedException {
        File dir = File.createTempFile("GameService", "");
        dir.delete();
        dir.mkdirs();
        File manifest = new File(dir, "AndroidManifest.xml");
        StringBuilder xml = new StringBuilder("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"" + PACKAGE + "\" android:versionCode=\"3\" android:versionName=\"3.0\">\n<application>\n");
        for (String activity : activities) {
            xml.append("<activity android:name=\"").append(activity).append("\" />\n");
        }
        xml.append("</application>\n</manifest>\n");
        OutputStream out = new FileOutputStream(manifest);
        out.write(xml.toString().getBytes("UTF-8"));
        out.close();
        apk.getParentFile().mkdirs();

        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", FRAMEWORK_RES, "-F", apk.getPath()).redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        InputStream in = aapt.getInputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            output.write(buffer, 0, n);
        }
        if (aapt.waitFor() != 0) {
            throw new IOException("aapt failed: " + output);
        }
        manifest.delete();
        dir.delete();
        return apk;
    }
}
