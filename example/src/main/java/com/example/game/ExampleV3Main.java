package com.example.game;

import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.service.GameCenterStandInService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the example game under Robolectric with the V3 plugin installed, in a process of its own
 * (ExampleMain's game runs the V2 path, and the SDK keeps its platform for the process), and prints
 * what init, login and pay lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleV3Main {

    @Test
    public void run() throws Exception {
        GameServerStandIn server = GameServerStandIn.start();
        GameCenterStandInService gameCenter = GameCenterStandIn.install(RuntimeEnvironment.getApplication());
        PluginV3Example.run(RuntimeEnvironment.getApplication(), gameCenter);
        server.stop();
    }
}
