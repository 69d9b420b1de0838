package com.example.game;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.server.PluginFileHandler;
import com.meizu.gamesdk.plugin.PluginDirManager;
import com.meizu.gamesdk.update.UpdateActivity;
import com.meizu.gamesdk.update.UpdateCallback;
import com.meizu.gamesdk.update.UpdateConfig;
import com.meizu.gamesdk.update.UpdateManager;
import com.meizu.gamesdk.update.UpdateProgressView;

import org.joor.Reflect;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The plugin update: the update server offers a newer plugin, the SDK's update check (the one
 * init's SdkHelper starts) opens UpdateActivity with the prompt, the game's player confirms, the
 * plugin downloads with its progress shown, is installed, and the relaunch alarm is set before the
 * process ends.
 */
public final class PluginUpdateExample {

    private PluginUpdateExample() {
    }

    public static void run(ExampleGameActivity game, GameServerStandIn server) throws Exception {
        Application app = game.getApplication();
        registerLauncher(app, game.getClass());
        byte[] plugin = pluginArchive("2.0.0");
        PluginFileHandler.offer(server, "2.0.0", "<b>2.0.0</b>: a newer game-center plugin", plugin);
        System.out.println("game: the update server offers plugin 2.0.0 (" + plugin.length + " bytes)");
        // Init's check found no update; the next start of the game checks again, as SdkHelper does.
        UpdateManager.getInstance().checkUpdate(app, new UpdateConfig(app), new UpdateCallback() {
            @Override
            public void onComplete() {
            }
        });

        UpdateActivity update = awaitUpdateActivity();
        if (update == null) {
            System.out.println("game: no update prompt");
            return;
        }
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("game: the update prompt shows: " + Shadows.shadowOf(prompt).getTitle()
                + " / " + Shadows.shadowOf(prompt).getMessage());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View progressView = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), UpdateProgressView.class);
        String shown = null;
        long end = System.currentTimeMillis() + 10000;
        // The update ends with the alarm and then the end of the process (recorded by Robolectric).
        while (!ShadowProcess.wasKilled(Process.myPid()) && System.currentTimeMillis() < end) {
            String text = Reflect.on(progressView).get("text");
            if (!text.equals(shown)) {
                System.out.println("game: the progress view shows " + text);
                shown = text;
            }
            Thread.sleep(5);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UpdateDownloader")) {
            System.out.println("game: RePlugin: " + item.msg);
        }
        File installed = PluginDirManager.getGameServiceApk(app);
        System.out.println("game: the plugin is installed at " + installed + " (" + installed.length() + " bytes)");
        ShadowAlarmManager.ScheduledAlarm alarm = relaunchAlarm(update);
        System.out.println(alarm == null ? "game: no relaunch alarm" : "game: the relaunch alarm is set "
                + (alarm.getTriggerAtMs() - System.currentTimeMillis()) + " ms ahead to start "
                + Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName()
                + "; the process was ended: " + ShadowProcess.wasKilled(Process.myPid()));
    }

    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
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
