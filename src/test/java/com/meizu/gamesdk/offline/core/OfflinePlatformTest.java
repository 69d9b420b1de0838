package com.meizu.gamesdk.offline.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;

import com.example.game.GameCenterStandIn;
import com.example.game.OfflinePluginStandIn;
import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gameservice.offline.platform.GameCenterPlatformImpl;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.utils.WorkQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The offline facade through the RePlugin binder to the offline plugin stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePlatformTest {

    private static int sRun;

    private GameServerStandIn server;
    private Activity activity;
    private final List<String> answers = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = GameServerStandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        OfflinePluginStandIn.install(activity);
        MzGameCenterPlatform.sGameCenterPlatform = null;
        MzGameCenterPlatform.sWorkQueue = WorkQueue.create("OfflinePlatformTest-" + sRun++);
        GameCenterPlatformImpl.payPaid = false;
        GameCenterPlatformImpl.methods.clear();
        GameCenterPlatformImpl.lastInit = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MzPayListener listener(final String call) {
        return new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle data, String message) {
                answers.add(call + " " + code + " " + (data == null ? null : data.getString("orderId")) + " " + message);
            }
        };
    }

    private void awaitAnswers(final int n) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answers.size() >= n;
            }
        });
    }

    private void initAndWait() throws InterruptedException {
        MzGameCenterPlatform.init(activity, "5005", "key-5005");
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GameCenterPlatformImpl.lastInit != null
                        && (MzGameCenterPlatform.sWorkQueue == null || MzGameCenterPlatform.sWorkQueue.isEmpty());
            }
        });
    }

    private static Bundle order(String id) {
        Bundle order = new Bundle();
        order.putString("orderId", id);
        return order;
    }

    @Test
    public void initHandsTheGameIdentityToThePluginAfterTheUpdateCheck() throws Exception {
        initAndWait();

        assertNotNull("the update check reached the server", server.await("/game/sdk/plugin/update/check"));
        Bundle init = GameCenterPlatformImpl.lastInit;
        assertNotNull("the plugin received init", init);
        assertEquals("5005", init.getString("appid"));
        assertEquals("key-5005", init.getString("appkey"));
    }

    @Test
    public void singlePayAnswersThePluginsResultAndOrderQueryConfirmConfirmsThePaidOrder() throws Exception {
        initAndWait();

        MzGameCenterPlatform.singlePay(activity, order("o-1"), listener("singlePay"));
        awaitAnswers(1);
        GameCenterPlatformImpl.payPaid = true;
        MzGameCenterPlatform.singlePay(activity, order("o-2"), listener("singlePay"));
        MzGameCenterPlatform.orderQueryConfirm(activity, listener("orderQueryConfirm"));

        awaitAnswers(3);
        assertEquals(Arrays.asList("singlePay 2 o-1 unpaid", "singlePay 0 o-2 paid to 5005",
                "orderQueryConfirm 0 o-2 confirmed"), answers);
    }

    @Test
    public void callsBeforeInitWaitForItThenASecondInitRunsAtOnce() throws Exception {
        MzGameCenterPlatform.singlePay(activity, order("o-3"), listener("singlePay"));
        MzGameCenterPlatform.orderQueryConfirm(activity, listener("orderQueryConfirm"));

        initAndWait();
        awaitAnswers(2);
        assertEquals("held until init", Arrays.asList("init", "singlePay", "orderQueryConfirm"), GameCenterPlatformImpl.methods);
        assertEquals(Arrays.asList("singlePay 2 o-3 unpaid", "orderQueryConfirm 2 null no paid order"), answers);

        // The queue has drained: init now runs on the platform at once, not after another update.
        MzGameCenterPlatform.init(activity, "6006", "key-6006");
        assertEquals("6006", GameCenterPlatformImpl.lastInit.getString("appid"));
    }
}
