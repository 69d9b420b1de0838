package com.meizu.gamesdk.offline.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.example.game.GameCenterStandIn;
import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gameservice.offline.platform.GameCenterPlatformImpl;
import com.meizu.gameservice.online.GameServiceApk;
import com.meizu.gamesdk.model.callback.MzPayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Without the RePlugin binder: no plugin does nothing; with the atlas plugin, its class loader serves. */
@RunWith(RobolectricTestRunner.class)
public class OfflineAtlasPathTest {

    @Test
    public void withoutTheBinderTheAtlasPluginServesAndWithNoPluginNothingAnswers() throws Exception {
        GameServerStandIn server = GameServerStandIn.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> answers = new ArrayList<String>();
        MzPayListener listener = new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle data, String message) {
                answers.add(code + " " + message);
            }
        };

        // No plugin at all: the platform is made, but every call does nothing.
        MzGameCenterPlatform.init(activity, "7007", "key-7007");
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MzGameCenterPlatform.sWorkQueue == null || MzGameCenterPlatform.sWorkQueue.isEmpty();
            }
        });
        assertNotNull("init made the platform", MzGameCenterPlatform.sGameCenterPlatform);
        MzGameCenterPlatform.singlePay(activity, new Bundle(), listener);
        assertNull("the call ran at once, not queued", MzGameCenterPlatform.sWorkQueue);
        assertTrue(answers.isEmpty());
        assertNull(GameCenterPlatformImpl.lastInit);

        // The atlas plugin in place: a new platform loads the plugin's class through its class loader.
        GameServiceApk.write(new File(activity.getFilesDir(), ".mz_plugins/.app/GameService.apk"));
        MzGameCenterPlatform.sGameCenterPlatform = null;
        MzGameCenterPlatform.init(activity, "7007", "key-7007");
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GameCenterPlatformImpl.lastInit != null;
            }
        });
        MzGameCenterPlatform.singlePay(activity, new Bundle(), listener);
        assertEquals("7007", GameCenterPlatformImpl.lastInit.getString("appid"));
        assertEquals(1, answers.size());
        assertEquals("2 unpaid", answers.get(0));
        server.stop();
    }
}
