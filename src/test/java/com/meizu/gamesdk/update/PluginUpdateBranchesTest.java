package com.meizu.gamesdk.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;

import com.example.game.ExampleGameActivity;
import com.example.game.GameCenterStandIn;
import com.example.game.PluginUpdateExample;
import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.server.PluginFileHandler;
import com.meizu.gamesdk.plugin.PluginDirManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.concurrent.Callable;

/** The update check's other outcomes: no update, a failed download, a declined update, a failing install. */
@RunWith(RobolectricTestRunner.class)
public class PluginUpdateBranchesTest {

    private GameServerStandIn server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = GameServerStandIn.start();
        app = RuntimeEnvironment.getApplication();
        PluginUpdateExample.registerLauncher(app, ExampleGameActivity.class);
        UpdateManager.getInstance().updateInfo = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The check as init's SdkHelper starts it. */
    private void checkUpdate() {
        UpdateManager.getInstance().checkUpdate(app, new UpdateConfig(app), null);
    }

    private UpdateActivity confirmOffer() throws Exception {
        checkUpdate();
        UpdateActivity update = PluginUpdateExample.awaitUpdateActivity();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitProcessEnd();
        return update;
    }

    private static void awaitProcessEnd() throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowProcess.wasKilled(Process.myPid());
            }
        });
    }

    @Test
    public void noUpdateOfferedShowsNoPrompt() throws Exception {
        checkUpdate();
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UpdateManager.getInstance().updateInfo != null;
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UpdateManager.getInstance().updateInfo.mExistsUpdate);
        assertNull("no UpdateActivity", Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedDownloadInstallsNothingAndStillRelaunches() throws Exception {
        PluginFileHandler.offer(server, "2.0.0", "2.0.0", PluginUpdateExample.pluginArchive("2.0.0"));
        server.offeredPluginUrl = server.address() + PluginFileHandler.PATH + "missing.apk";

        UpdateActivity update = confirmOffer();

        assertNotNull(server.await(PluginFileHandler.PATH + "missing.apk"));
        assertFalse(PluginDirManager.getGameServiceApk(app).exists());
        assertFalse("RePlugin installed nothing", new File(app.getFilesDir(), "p_a").exists());
        assertNotNull("the relaunch alarm is set", PluginUpdateExample.relaunchAlarm(update));
    }

    @Test
    public void cancelEndsTheProcessWithoutDownloading() throws Exception {
        PluginFileHandler.offer(server, "2.0.0", "2.0.0", PluginUpdateExample.pluginArchive("2.0.0"));
        checkUpdate();
        UpdateActivity update = PluginUpdateExample.awaitUpdateActivity();

        ShadowAlertDialog.getLatestAlertDialog().cancel();
        awaitProcessEnd();

        assertEquals(-1L, PreferenceManager.getDefaultSharedPreferences(update).getLong("check_download_last_time", 0L));
        assertFalse(server.paths.contains(PluginFileHandler.PATH + "2.0.0.apk"));
        assertNull("no relaunch alarm", PluginUpdateExample.relaunchAlarm(update));
    }

    @Test
    public void installTriesThreeTimesWhenThePluginCannotBeWritten() throws Exception {
        PluginFileHandler.offer(server, "2.0.0", "2.0.0", PluginUpdateExample.pluginArchive("2.0.0"));
        File target = PluginDirManager.getGameServiceApk(app);
        assertTrue("a folder in the plugin's place", target.mkdirs());

        UpdateActivity update = confirmOffer();

        int tries = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PluginInstaller")) {
            tries += item.msg.startsWith("retry install plugin count:") ? 1 : 0;
        }
        assertEquals(3, tries);
        assertTrue(target.isDirectory());
        assertNotNull("the relaunch alarm is set", PluginUpdateExample.relaunchAlarm(update));
    }
}
