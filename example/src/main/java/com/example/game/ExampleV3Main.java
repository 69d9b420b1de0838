package com.example.game;

import android.app.Application;

import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gameservice.online.GameServiceApk;
import com.meizu.gameservice.online.platform.GameCenterPlatformImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Starts the example game under Robolectric with the V3 plugin (GameService.apk) in place, in a
 * process of its own (ExampleMain's game runs the V2 path, and the SDK keeps its platform for the
 * process): init, login and pay reach the plugin's classes (their stand-ins) instead of the
 * game-center app.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleV3Main {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameServerStandIn server = GameServerStandIn.start();
        GameCenterStandInService gameCenter = GameCenterStandIn.install(app);
        File plugin = new File(app.getFilesDir(), ".mz_plugins/.app/GameService.apk");
        GameServiceApk.write(plugin);
        System.out.println("phone: the V3 plugin is in place at " + plugin);
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GameCenterPlatformImpl.lastRequest("init") != null;
            }
        });
        game.login();
        ExampleMain.await(game, "login");
        game.pay();
        ExampleMain.await(game, "payOnline");
        System.out.println("phone: the game-center app received " + gameCenter.methods);
        server.stop();
    }
}
