package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.example.game.GameCenterStandIn;
import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gamesdk.online.platform.proxy.v2.GameCenterPlatformProxyV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/** With a plugin file that V3 cannot load, init falls back to V2 and still reaches the game center. */
@RunWith(RobolectricTestRunner.class)
public class InitFallbackTest {

    @Test
    public void initFallsBackToV2WhenV3Throws() throws Exception {
        GameServerStandIn server = GameServerStandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameCenterStandInService gameCenter = GameCenterStandIn.install(activity.getApplication());
        File plugin = new File(activity.getFilesDir(), ".mz_plugins/.app/GameService.apk");
        assertTrue(plugin.getParentFile().mkdirs());
        FileOutputStream out = new FileOutputStream(plugin);
        out.write("not a plugin".getBytes("UTF-8"));
        out.close();

        MzGameCenterPlatform.init(activity, "3003", "key-3003");

        Bundle init = GameCenterStandIn.await(gameCenter, "init");
        assertNotNull("V2 sent init to the game center", init);
        assertEquals("3003", init.getString("appid"));
        assertTrue(MzGameCenterPlatform.sGameCenterPlatform instanceof GameCenterPlatformProxyV2);
        boolean v3Failed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MzGameSDK")) {
            v3Failed |= item.msg.startsWith("MzGameCenterPlatform:");
        }
        assertTrue("V3 was tried and threw", v3Failed);
        server.stop();
    }
}
