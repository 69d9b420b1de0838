package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.example.game.GameCenterStandIn;
import com.meizu.gamesdk.online.platform.SdkHelper;
import com.meizu.gamesdk.online.platform.proxy.v2.GameCenterPlatformProxyV2;
import com.meizu.gamesdk.plugin.PluginDirManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** With a plugin file that V3 cannot load, init falls back to V2 and still reaches the game center. */
@RunWith(RobolectricTestRunner.class)
public class InitFallbackTest extends OnlineGameFixture {

    @Test
    public void initFallsBackToV2WhenV3Throws() throws Exception {
        File plugin = PluginDirManager.getGameServiceApk(activity);
        assertTrue(plugin.getParentFile().mkdirs());
        FileOutputStream out = new FileOutputStream(plugin);
        out.write("not a plugin".getBytes("UTF-8"));
        out.close();

        MzGameCenterPlatform.init(activity, "3003", "key-3003");

        Bundle init = GameCenterStandIn.await(gameCenter, "init");
        assertNotNull("V2 sent init to the game center", init);
        assertEquals("3003", init.getString("appid"));
        assertTrue("the plugin is installed, so V3 was tried first", SdkHelper.getInstance(activity).isPluginInstalled());
        assertTrue(MzGameCenterPlatform.sGameCenterPlatform instanceof GameCenterPlatformProxyV2);
    }
}
