package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.example.game.GameCenterStandIn;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzPayParams;
import com.meizu.gamesdk.platform.AccountCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.Callable;

/** Each account job from the facade through V2 to the game-center stand-in and back to its listener. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends OnlineGameFixture {

    private final Answers answers = new Answers();

    @Before
    public void setUp() throws Exception {
        init();
    }

    @Test
    public void loginBringsTheAccountToTheListenerAndTheAccountHolder() throws Exception {
        MzGameCenterPlatform.login(activity, answers.loginListener());
        answers.await(1);
        assertEquals("0 player-1001", answers.get(0));
        assertEquals(1, gameCenter.lastRequest("requestLogin").getInt("login_request_type"));
        assertEquals("player-1001", AccountCache.getInstance().getAccountInfo().getName());
    }

    @Test
    public void payGameLoginIsRefusedUntilTheGameIsBought() throws Exception {
        MzPayGameCenterPlatform.loginPayGame(activity, answers.loginListener());
        answers.await(1);
        assertEquals("5 game not bought", answers.get(0));
        assertNull(AccountCache.getInstance().getAccountInfo());
        Bundle request = gameCenter.lastRequest("requestLogin");
        assertEquals(5, request.getInt("login_request_type"));
        assertTrue(request.getBoolean("is_pay_game"));

        gameCenter.gameBought = true;
        MzPayGameCenterPlatform.loginPayGame(activity, answers.loginListener());
        answers.await(2);
        assertEquals("0 player-1001", answers.get(1));

        // A game center older than 4005000, with no framework APK in the game to update it from:
        // the login goes to the service, which is too old for a paid game.
        Shadows.shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(GameCenterStandInService.PACKAGE).versionCode = 4004000;
        MzPayGameCenterPlatform.loginPayGame(activity, answers.loginListener());
        answers.await(3);
        assertEquals("102 示例游戏框架版本过低", answers.get(2));
    }

    @Test
    public void paidOrderReportsSuccessWithTheOrder() throws Exception {
        gameCenter.payPaid = true;
        MzGameCenterPlatform.payOnline(activity, order("order-7"), payListener());
        answers.await(1);
        assertEquals("0 order-7", answers.get(0));
        Bundle request = gameCenter.lastRequest("requestPay");
        assertEquals("1001", request.getString("appid"));
        assertEquals("order-7", request.getString(MzPayParams.ORDER_KEY_ORDER_ID));
    }

    @Test
    public void logoutWithAndWithoutListenerReachTheService() throws Exception {
        MzGameCenterPlatform.logout(activity);
        MzGameCenterPlatform.logout(activity, answers.loginListener());
        answers.await(1);
        assertEquals("-1 登出成功", answers.get(0));
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return gameCenter.methods.lastIndexOf("requestLogout") > gameCenter.methods.indexOf("requestLogout");
            }
        });
        assertEquals("init requestLogout requestLogout", join(gameCenter.methods));
    }

    @Test
    public void exitReportsTheServiceAnswer() throws Exception {
        MzGameCenterPlatform.exitSDK(activity, new MzExitListener() {
            @Override
            public void callback(int code, String msg) {
                answers.add(code, msg);
            }
        });
        answers.await(1);
        assertEquals("1 exit", answers.get(0));
    }

    @Test
    public void authenticateIdAnswersAndTheAuthBroadcastReachesTheSetListener() throws Exception {
        MzGameCenterPlatform.setMzAuthenticateListener(activity, authListener("broadcast "));
        MzGameCenterPlatform.authenticateID(activity, authListener(""));
        answers.await(2);
        assertEquals("0 authenticated", answers.get(0));
        assertEquals("0 broadcast authenticated 1001", answers.get(1));
    }

    @Test
    public void anIntentTheServiceHandsBackIsStartedFromTheGame() throws Exception {
        gameCenter.loginScreen = new Intent().setComponent(new ComponentName(GameCenterStandInService.PACKAGE, "LoginScreen"));
        MzGameCenterPlatform.login(activity, answers.loginListener());
        answers.await(1);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("LoginScreen", started.getComponent().getClassName());
    }

    static Bundle order(String orderId) {
        Bundle order = new Bundle();
        order.putString(MzPayParams.ORDER_KEY_ORDER_ID, orderId);
        order.putString(MzPayParams.ORDER_KEY_AMOUNT, "6.00");
        return order;
    }

    private MzPayListener payListener() {
        return new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle info, String msg) {
                assertSame(null, msg);
                answers.add(code, info.getString(MzPayParams.ORDER_KEY_ORDER_ID));
            }
        };
    }

    private MzAuthenticateListener authListener(final String prefix) {
        return new MzAuthenticateListener() {
            @Override
            public void onAuthenticateIDResult(int code, String msg) {
                answers.add(code, prefix + msg);
            }
        };
    }



    private static String join(List<String> parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            b.append(b.length() == 0 ? "" : " ").append(p);
        }
        return b.toString();
    }
}
