package com.example.game;

import android.app.Application;
import android.os.Bundle;

import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gameservice.online.GameServiceApk;
import com.meizu.gameservice.online.platform.GameCenterPlatformImpl;
import com.meizu.gamesdk.plugin.PluginDirManager;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/**
 * The game with the V3 plugin installed: init takes the plugin (GameService.apk, loaded by the
 * atlas registry) instead of the game-center app, and login and pay reach the plugin's classes.
 */
public final class PluginV3Example {

    private PluginV3Example() {
    }

    public static void run(Application app, GameCenterStandInService gameCenter) throws Exception {
        GameServiceApk.write(PluginDirManager.getGameServiceApk(app));
        System.out.println("game: the V3 plugin is installed at " + PluginDirManager.getGameServiceApk(app));
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GameCenterPlatformImpl.lastRequest("init") != null;
            }
        });
        Bundle init = GameCenterPlatformImpl.lastRequest("init");
        ServerSession session = ServerRegistry.getSession();
        System.out.println("game: init reached the plugin: " + (init == null ? "no" : "appid=" + init.getString("appid")
                + ", appkey=" + init.getString("appkey")) + "; the game center got " + gameCenter.methods.size() + " requests");
        if (session != null) {
            System.out.println("game: plugin session: package " + session.getPackageName() + ", class loader "
                    + session.classLoader.getClass().getSimpleName() + ", its GameCenterPlatformImpl is the stand-in: "
                    + (((ClassLoader) session.classLoader).loadClass(GameCenterPlatformImpl.class.getName()) == GameCenterPlatformImpl.class));
        }
        game.login();
        ExampleMain.awaitAnswer(game, "login");
        game.pay("order-v3");
        ExampleMain.awaitAnswer(game, "payOnline");
        System.out.println("game: the plugin received " + GameCenterPlatformImpl.methods + ", the game center "
                + gameCenter.methods);
    }
}
