package com.meizu.gamesdk.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Process;

import com.example.game.ExampleGameActivity;
import com.example.game.GameCenterStandIn;
import com.example.game.PluginUpdateExample;
import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.server.PluginFileHandler;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.meizu.gamesdk.plugin.PluginDirManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** init's update check offers a newer plugin: prompt, download, install and relaunch. */
@RunWith(RobolectricTestRunner.class)
public class PluginUpdateTest {

    @Test
    public void initOffersTheUpdateThenInstallsThePluginAndRelaunches() throws Exception {
        GameServerStandIn server = GameServerStandIn.start();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameCenterStandIn.install(activity.getApplication());
        PluginUpdateExample.registerLauncher(activity.getApplication(), ExampleGameActivity.class);
        byte[] plugin = PluginUpdateExample.pluginArchive("2.0.0");
        PluginFileHandler.offer(server, "2.0.0", "<b>2.0.0</b> is out", plugin);

        MzGameCenterPlatform.init(activity, "1001", "key-1001");

        final UpdateActivity update = PluginUpdateExample.awaitUpdateActivity();
        assertNotNull("the update prompt shows", update);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2.0.0 is out", Shadows.shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowProcess.wasKilled(Process.myPid());
            }
        });
        assertTrue("the process ended", ShadowProcess.wasKilled(Process.myPid()));
        assertNotNull("the relaunch alarm is set", PluginUpdateExample.relaunchAlarm(update));
        File installed = PluginDirManager.getGameServiceApk(activity);
        assertArrayEquals(plugin, Files.readAllBytes(installed.toPath()));
        server.stop();
    }
}
