package com.example.game;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meizu.gamesdk.update.UpdateActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The plugin update as the phone shows it: the plugin file the update server offers, the game's
 * launcher (which the relaunch starts), the update screen the SDK starts, and the relaunch alarm.
 * ExampleUpdateMain and the tests share these.
 */
public final class PluginUpdateExample {

    private PluginUpdateExample() {
    }

    /** A plugin archive of the given version (a zip, as plugin APKs are). */
    public static byte[] pluginArchive(String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("assets/plugin_version.txt"));
        for (int i = 0; i < 2000; i++) {
            zip.write(("version=" + version + " line " + i + "\n").getBytes("UTF-8"));
        }
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }

    /** What the game's manifest declares: its launcher activity, which the relaunch starts. */
    public static void registerLauncher(Application app, Class<?> activity) {
        ComponentName component = new ComponentName(app, activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * Runs the main looper until the SDK starts UpdateActivity, and starts it as the system would
     * (it shows its prompt); null when none starts within 10 s.
     */
    public static UpdateActivity awaitUpdateActivity() throws InterruptedException {
        final Intent[] started = new Intent[1];
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent != null && UpdateActivity.class.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                }
                return started[0] != null;
            }
        });
        if (started[0] == null) {
            return null;
        }
        return Robolectric.buildActivity(UpdateActivity.class, started[0]).setup().get();
    }

    /** The alarm that relaunches the game, set through the given context's alarm manager, or null. */
    public static ShadowAlarmManager.ScheduledAlarm relaunchAlarm(Context context) {
        return Shadows.shadowOf((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }
}
