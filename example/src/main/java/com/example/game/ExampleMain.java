package com.example.game;

import android.os.Bundle;

import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.service.GameCenterStandInService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the example game under Robolectric with the game-center stand-in registered, and prints
 * what each call leads to. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {

    @Test
    public void run() throws Exception {
        GameServerStandIn server = GameServerStandIn.start();
        GameCenterStandInService gameCenter = GameCenterStandIn.install(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        System.out.println("game: init asked the update server: "
                + server.await("/game/sdk/plugin/update/check"));
        Bundle init = GameCenterStandIn.await(gameCenter, "init");
        System.out.println("game: init reached the game center: " + (init == null ? "no" : "appid="
                + init.getString("appid") + ", appkey=" + init.getString("appkey")
                + ", packageName=" + init.getString("packageName")));
        server.stop();
    }
}
