package com.example.game;

import android.os.Bundle;

import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.service.GameCenterStandInService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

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
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        System.out.println("game: init asked the update server: "
                + server.await("/game/sdk/plugin/update/check"));
        Bundle init = GameCenterStandIn.await(gameCenter, "init");
        System.out.println("game: init reached the game center: " + (init == null ? "no" : "appid="
                + init.getString("appid") + ", appkey=" + init.getString("appkey")
                + ", packageName=" + init.getString("packageName")));

        game.login();
        awaitAnswer(game, "login");
        game.loginPayGame();
        awaitAnswer(game, "loginPayGame");
        game.pay("order-1");
        awaitAnswer(game, "payOnline");
        game.authenticateID();
        awaitAnswer(game, "authenticateID");
        awaitAnswer(game, "authenticate broadcast");
        game.logout();
        awaitAnswer(game, "logout");
        GameCenterStandIn.await(gameCenter, "requestLogout");
        System.out.println("game: the game center received " + count(gameCenter, "requestLogout") + " logout requests");
        game.exit();
        awaitAnswer(game, "exitSDK");
        PlayerInfoExample.run(game, server, gameCenter);
        GameBarExample.run(RuntimeEnvironment.getApplication());
        InstallGateExample.run(game);
        OfflineExample.run(game);
        PluginUpdateExample.run(game, server);
        server.stop();
    }

    private static int count(GameCenterStandInService gameCenter, String method) {
        int n = 0;
        for (String m : gameCenter.methods) {
            n += m.equals(method) ? 1 : 0;
        }
        return n;
    }

    /** Runs the main looper until the game has an answer to call, or 10 s pass. */
    static List<String> awaitAnswer(final ExampleGameActivity game, final String call) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !game.answersTo(call).isEmpty();
            }
        });
        if (game.answersTo(call).isEmpty()) {
            System.out.println("game: no answer to " + call);
        }
        return game.answersTo(call);
    }
}
