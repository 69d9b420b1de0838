package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.example.game.GameCenterStandIn;
import com.meizu.gamesdk.online.platform.proxy.v2.GameCenterPlatformProxyV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** init through the facade, SdkHelper and the V2 path to the game-center stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InitTest extends OnlineGameFixture {

    @Test
    public void initSendsTheGameIdentityToTheGameCenterAfterTheUpdateCheck() throws Exception {
        MzGameCenterPlatform.init(activity, "1001", "key-1001");

        Map<String, String> check = server.await("/game/sdk/plugin/update/check");
        assertNotNull("the update check reached the server", check);
        assertEquals(activity.getPackageName(), check.get("package_name"));

        Bundle init = GameCenterStandIn.await(gameCenter, "init");
        assertNotNull("the game center received init", init);
        assertEquals("1001", init.getString("appid"));
        assertEquals("key-1001", init.getString("appkey"));
        assertEquals(activity.getPackageName(), init.getString("packageName"));
        assertTrue(MzGameCenterPlatform.sGameCenterPlatform instanceof GameCenterPlatformProxyV2);

        // A second init with other keys keeps the platform and is refused by it, at once: the
        // update check is done and the test runs on the main thread.
        try {
            MzGameCenterPlatform.init(activity, "2002", "key-2002");
            fail("a second init with other keys must be refused");
        } catch (IllegalArgumentException e) {
            assertEquals("game info cant change!", e.getMessage());
        }
        assertEquals(1, gameCenter.methods.size());
    }
}
