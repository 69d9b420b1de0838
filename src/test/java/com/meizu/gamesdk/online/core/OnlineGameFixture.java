package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.example.game.GameCenterStandIn;
import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.service.GameCenterStandInService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Where each test of the online jobs starts: no platform yet, the local server, an activity and the
 * stand-in game center installed.
 */
abstract class OnlineGameFixture {

    GameServerStandIn server;
    Activity activity;
    GameCenterStandInService gameCenter;

    @Before
    public void startGame() throws Exception {
        MzGameCenterPlatform.sGameCenterPlatform = null;
        server = GameServerStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        gameCenter = GameCenterStandIn.install(activity.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** init as the game calls it, until the game center has received it. */
    void init() throws InterruptedException {
        MzGameCenterPlatform.init(activity, "1001", "key-1001");
        assertNotNull(GameCenterStandIn.await(gameCenter, "init"));
    }
}
