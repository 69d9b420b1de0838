package com.example.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Process;

import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.server.PluginFileHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Starts the example game under Robolectric, in a process of its own, while the update server
 * offers a newer plugin: the game's init leads to the update prompt; the player confirms, the
 * plugin downloads and is installed, and the game is set to relaunch before its process ends.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleUpdateMain {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameServerStandIn server = GameServerStandIn.start();
        GameCenterStandIn.install(app);
        GameCenterStandIn.installGameBar(app);
        PluginUpdateExample.registerLauncher(app, ExampleGameActivity.class);
        PluginFileHandler.offer(server, "2.0.0", "<b>2.0.0</b>: a newer game-center plugin", PluginUpdateExample.pluginArchive("2.0.0"));
        System.out.println("phone: the update server offers plugin 2.0.0");
        Robolectric.buildActivity(ExampleGameActivity.class).setup();

        Activity update = PluginUpdateExample.awaitUpdateActivity();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("phone: the game started " + update.getComponentName().flattenToShortString() + "; it shows \""
                + Shadows.shadowOf(prompt).getTitle() + "\" / \"" + Shadows.shadowOf(prompt).getMessage()
                + "\"; the player taps " + prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowProcess.wasKilled(Process.myPid());
            }
        });
        File plugin = new File(app.getFilesDir(), ".mz_plugins/.app/GameService.apk");
        System.out.println("phone: the game's files hold " + plugin + " (" + plugin.length() + " bytes)");
        ShadowAlarmManager.ScheduledAlarm alarm = PluginUpdateExample.relaunchAlarm(update);
        System.out.println("phone: an alarm " + (alarm.getTriggerAtMs() - System.currentTimeMillis()) + " ms ahead starts "
                + Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName()
                + "; the process was ended: " + ShadowProcess.wasKilled(Process.myPid()));
        server.stop();
    }
}
