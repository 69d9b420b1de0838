package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.example.game.GameCenterStandIn;
import com.meizu.account.IAccountAuthResponse;
import com.meizu.account.IAccountAuthService;
import com.meizu.gamecenter.service.GameBarStandInService;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gamesdk.model.callback.MzLoginListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The service retry: the game center answers a login with "retry", the SDK starts its
 * RetryTransferActivity, and the service's "run" broadcast brings the request once more.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRetryTest extends OnlineGameFixture {

    private final Answers answers = new Answers();

    private final MzLoginListener loginListener = answers.loginListener();

    @Before
    public void setUp() throws Exception {
        init();
        Intent intent = new Intent(GameCenterStandInService.ACTION_ACCOUNT).setPackage(GameCenterStandInService.PACKAGE);
        Shadows.shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(GameCenterStandInService.PACKAGE, GameCenterStandInService.class.getName()),
                new RetryFirst(IAccountAuthService.Stub.asInterface(gameCenter.onBind(intent))));
    }

    @Test
    public void aRetryAnswerStartsTheRetryActivityAndTheBroadcastSendsTheLoginAgain() throws Exception {
        MzGameCenterPlatform.login(activity, loginListener);
        Intent retry = awaitStartedActivity();
        assertEquals("com.meizu.account.login.RetryTransferActivity", retry.getComponent().getClassName());
        assertEquals(0, answers.size());

        activity.sendBroadcast(new Intent("com.meizu.gamecenter.service.run"));
        answers.await(1);
        assertEquals("0 player-1001", answers.get(0));
    }

    @Test
    public void aGameCenterOlderThan4002000HasNoRetryActivitySoTheLoginFails() throws Exception {
        PackageInfo old = new PackageInfo();
        old.packageName = GameCenterStandInService.PACKAGE;
        old.versionCode = 4001000;
        old.versionName = "4.1.0";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(old);
        MzGameCenterPlatform.login(activity, loginListener);
        answers.await(1);
        assertEquals("100 游戏服务发生异常", answers.get(0));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedGameBarBindStartsTheRetryActivityAndTheBroadcastRebinds() throws Exception {
        MzGameBarPlatform gameBar = new MzGameBarPlatform(activity, MzGameBarPlatform.GRAVITY_RIGHT_BOTTOM);
        gameBar.onActivityCreate();
        Intent retry = awaitStartedActivity();
        assertEquals("com.meizu.account.login.RetryTransferActivity", retry.getComponent().getClassName());
        // The first attempt gives up after its one-second wait; a task posted behind it on the game
        // bar's thread runs after that, and only then is the game bar there: only the rebind reaches it.
        final CountDownLatch firstAttemptOver = new CountDownLatch(1);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("GameBarPlatformThread")) {
                new Handler(((HandlerThread) thread).getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        firstAttemptOver.countDown();
                    }
                });
            }
        }
        assertTrue(firstAttemptOver.await(10, TimeUnit.SECONDS));

        final GameBarStandInService bar = GameCenterStandIn.installGameBar(activity.getApplication());
        activity.sendBroadcast(new Intent("com.meizu.gamecenter.service.run"));
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bar.lastRequest("init") != null;
            }
        });
        assertNotNull("the rebind sends init to the game-bar service", bar.lastRequest("init"));
    }

    private Intent awaitStartedActivity() throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The game center as it is while busy: its first login answer is "retry", then it answers as usual. */
    private static final class RetryFirst extends IAccountAuthService.Stub {
        private final IAccountAuthService service;
        private boolean retried;

        RetryFirst(IAccountAuthService service) {
            this.service = service;
        }

        @Override
        public void requestLogin(Bundle options, IAccountAuthResponse response) throws RemoteException {
            if (!retried) {
                retried = true;
                Bundle retry = new Bundle();
                retry.putBoolean("retry", true);
                response.onResult(retry);
                return;
            }
            service.requestLogin(options, response);
        }

        @Override
        public void requestPay(Bundle options, IAccountAuthResponse response) throws RemoteException {
            service.requestPay(options, response);
        }

        @Override
        public void init(Bundle options, IAccountAuthResponse response) throws RemoteException {
            service.init(options, response);
        }

        @Override
        public void requestLogout(Bundle options, IAccountAuthResponse response) throws RemoteException {
            service.requestLogout(options, response);
        }

        @Override
        public void requestExit(Bundle options, IAccountAuthResponse response) throws RemoteException {
            service.requestExit(options, response);
        }

        @Override
        public void requestAuthenticateID(Bundle options, IAccountAuthResponse response) throws RemoteException {
            service.requestAuthenticateID(options, response);
        }

        @Override
        public void onEventTrack(Bundle options, IAccountAuthResponse response) throws RemoteException {
            service.onEventTrack(options, response);
        }
    }
}
