package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.view.Gravity;

import com.example.game.GameCenterStandIn;
import com.meizu.gamecenter.service.GameBarStandInService;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.platform.StringConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.concurrent.Callable;

/** The game bar from MzGameBarPlatform through V2 to the game-bar stand-in, and its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class GameBarTest extends OnlineGameFixture {

    private GameBarStandInService bar;
    private MzGameBarPlatform gameBar;

    @Before
    public void setUp() throws Exception {
        bar = GameCenterStandIn.installGameBar(activity.getApplication());
        init();
        gameBar = new MzGameBarPlatform(activity, MzGameBarPlatform.GRAVITY_RIGHT_BOTTOM);
        gameBar.onActivityCreate();
        assertNotNull(await("init"));
        gameBar.onActivityResume();
        assertNotNull(await("onResume"));
    }

    @Test
    public void lifecycleWithShowAndHideReachesTheService() throws Exception {
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, bar.lastRequest("init").getInt("gamebar_gravity"));
        assertEquals(activity.getPackageName(), bar.lastRequest("onResume").getString("packageName"));
        gameBar.showGameBar();
        gameBar.hideGameBar();
        assertEquals(activity.getPackageName(), await("hideGameBar").getString("packageName"));
        assertTrue(bar.methods.contains("showGameBar"));

        final String[] uid = new String[1];
        MzGameCenterPlatform.login(activity, new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo account, String msg) {
                uid[0] = account.getUid();
            }
        });
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return uid[0] != null;
            }
        });
        gameBar.onActivityPause();
        Bundle pause = await("onPause");
        assertEquals(uid[0], pause.getString("accountUid"));
        assertEquals("1001", pause.getString("appid"));
        assertTrue(pause.getLong("key_resume_time") > 0);

        int unbound = Shadows.shadowOf(activity.getApplication()).getUnboundServiceConnections().size();
        final int workers = workerThreads();
        gameBar.onActivityDestroy();
        assertEquals(unbound + 1, Shadows.shadowOf(activity.getApplication()).getUnboundServiceConnections().size());
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return workerThreads() < workers;
            }
        });
        assertEquals("the game bar's worker thread ends", workers - 1, workerThreads());
    }

    private static int workerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            count += thread.getName().equals("GameBarPlatformThread") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void startIntentCallbackStartsTheIntentFromTheGamesActivity() throws Exception {
        bar.startIntent(new Intent(Intent.ACTION_VIEW).setPackage(GameCenterStandInService.PACKAGE));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(GameCenterStandInService.PACKAGE, started.getPackage());
        assertTrue(started.hasExtra("systemUiVisibility"));
        assertFalse(started.getBooleanExtra("bFullScreen", true));
    }

    @Test
    public void exitCallbackReportsThePlayTimeAndEndsTheGame() throws Exception {
        bar.exitGame();
        Bundle resumeTime = await("setResumeTime");
        assertEquals("com.meizu.gamecenter.gamebar.service", resumeTime.getString("action"));
        assertEquals(activity.getPackageName(), resumeTime.getString("packageName"));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void snapshotCallbackWritesTheScreenshot() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final File shot = new File(StringConstants.SDK_DIR + "/TempImage/" + activity.getPackageName() + ".jpg");
        // The service asks on its binder thread, which waits while the main thread takes the shot.
        Thread binder = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bar.takeSnapshot();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        binder.start();
        final Thread waiting = binder;
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !waiting.isAlive();
            }
        });
        assertTrue(shot.isFile());
    }

    private Bundle await(final String method) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bar.lastRequest(method) != null;
            }
        });
        return bar.lastRequest(method);
    }
}
