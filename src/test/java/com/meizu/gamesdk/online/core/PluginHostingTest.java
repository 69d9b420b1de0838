package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.example.game.GameCenterStandIn;
import com.meizu.atlas.server.plugin.ServerRegistry;
import com.meizu.atlas.server.plugin.ServerSession;
import com.meizu.gameservice.online.GameServiceApk;
import com.meizu.gameservice.online.platform.GameCenterPlatformImpl;
import com.meizu.gameservice.online.platform.SDKSupportImpl;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.platform.proxy.v3.GameCenterPlatformProxyV3;
import com.meizu.gamesdk.plugin.PluginDirManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** With the plugin GameService.apk in place, init takes V3 and the calls reach the plugin's classes. */
@RunWith(RobolectricTestRunner.class)
public class PluginHostingTest extends OnlineGameFixture {

    private final Answers answers = new Answers();

    @Before
    public void setUp() throws Exception {
        GameCenterPlatformImpl.methods.clear();
        GameCenterPlatformImpl.requests.clear();
        GameServiceApk.write(PluginDirManager.getGameServiceApk(activity));
    }

    @Test
    public void initLoginAndPayGoToThePluginThroughTheRegistrysSession() throws Exception {
        MzGameCenterPlatform.init(activity, "5005", "key-5005");
        awaitPlugin("init");
        assertTrue(MzGameCenterPlatform.sGameCenterPlatform instanceof GameCenterPlatformProxyV3);
        assertEquals("key-5005", GameCenterPlatformImpl.lastRequest("init").getString("appkey"));
        assertEquals(2, SDKSupportImpl.lastExtra.getInt("sdk_version"));
        ServerSession session = ServerRegistry.getSession();
        assertEquals(GameServiceApk.PACKAGE, session.getPackageName());
        assertSame(GameCenterPlatformImpl.class,
                ((ClassLoader) session.classLoader).loadClass(GameCenterPlatformImpl.class.getName()));

        MzGameCenterPlatform.login(activity, answers.loginListener());
        answers.await(1);
        MzGameCenterPlatform.payOnline(activity, new Bundle(), new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle info, String msg) {
                answers.add(code, msg);
            }
        });
        answers.await(2);
        assertEquals("0 player-5005", answers.get(0));
        assertEquals("2 unpaid", answers.get(1));
        assertTrue("the game center got nothing", gameCenter.methods.isEmpty());
    }

    private static void awaitPlugin(final String method) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GameCenterPlatformImpl.lastRequest(method) != null;
            }
        });
    }
}
