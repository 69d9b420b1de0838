package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import com.example.game.GameCenterStandIn;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.platform.AccountCache;
import com.meizu.gamesdk.utils.NamedWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

/** The error paths of the account jobs: wrong thread, no init, service errors, no service. */
@RunWith(RobolectricTestRunner.class)
public class AccountErrorPathsTest extends OnlineGameFixture {

    private final Answers answers = new Answers();

    private final MzLoginListener loginListener = new MzLoginListener() {
        @Override
        public void onLoginResult(int code, MzAccountInfo account, String msg) {
            answers.add(code, msg);
        }
    };

    private final MzPayListener payListener = new MzPayListener() {
        @Override
        public void onPayResult(int code, Bundle info, String msg) {
            answers.add(code, msg);
        }
    };

    @Test
    public void loginOffTheMainThreadGivesCode4() throws Exception {
        init();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                MzGameCenterPlatform.login(activity, loginListener);
            }
        });
        thread.start();
        thread.join();
        answers.await(1);
        assertEquals("4 请在主线程调用登录", answers.get(0));
        assertNull(gameCenter.lastRequest("requestLogin"));
    }

    @Test
    public void callsBeforeInitReachNoServiceAndNoListener() throws Exception {
        MzGameCenterPlatform.login(activity, loginListener);
        MzGameCenterPlatform.payOnline(activity, AccountJobsTest.order("order-1"), payListener);
        assertNotNull("held behind the update check", server.await("/game/sdk/plugin/update/check"));
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return NamedWorker.getInstance("SdkHelper").isIdle();
            }
        });

        // A login after init: its answer comes after anything the dropped calls could have sent.
        init();
        MzGameCenterPlatform.login(activity, loginListener);
        answers.await(1);
        assertEquals("init requestLogin", String.join(" ", gameCenter.methods));
    }

    @Test
    public void serviceErrorCodesPassThroughFixCode() throws Exception {
        init();
        AccountCache.getInstance().setAccountInfo(new MzAccountInfo("old", "1", "t"));
        gameCenter.loginError = 99;
        MzGameCenterPlatform.login(activity, loginListener);
        answers.await(1);
        assertEquals("101 login error 99", answers.get(0));
        assertNull("a failed login clears the account", AccountCache.getInstance().getAccountInfo());

        MzGameCenterPlatform.payOnline(activity, AccountJobsTest.order("order-2"), payListener);
        answers.await(2);
        assertEquals("an unpaid order keeps the service's code", "2 unpaid", answers.get(1));
    }

    @Test
    public void anUnboundServiceStartsTheTransferAndFailsWith100AfterTheRebind() throws Exception {
        init();
        Shadows.shadowOf(activity.getApplication()).declareActionUnbindable(GameCenterStandInService.ACTION_ACCOUNT);
        MzGameCenterPlatform.login(activity, loginListener);
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent transfer = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.meizu.account.login.TransferActivity", transfer.getComponent().getClassName());
        assertEquals(0, answers.size());

        activity.sendBroadcast(new Intent("com.meizu.gamecenter.service.run"));
        answers.await(1);
        assertEquals("100 游戏服务发生异常", answers.get(0));
    }
}
