package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.example.game.InstallGateExample;
import com.example.game.SystemInstallerStandIn;
import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.server.VersionVerifyHandler;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzPayParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Map;

/** The install gate before login and pay when the game-center app is missing. */
@RunWith(RobolectricTestRunner.class)
public class InstallGateTest extends OnlineGameFixture {

    private final Answers answers = new Answers();

    private final MzLoginListener loginListener = answers.loginListener();

    @Before
    public void setUp() throws Exception {
        init();
        Shadows.shadowOf(activity.getPackageManager()).removePackage(GameCenterStandInService.PACKAGE);
        SystemInstallerStandIn.allowInstalls(activity.getApplication());
        // FileProvider keeps the folders it resolved in a static cache, but each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aMissingAppIsDownloadedAndInstalledAndTheLoginGoesOn() throws Exception {
        MzGameCenterPlatform.login(activity, loginListener);
        InstallGateExample.awaitDialog("是否下载").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent installer = SystemInstallerStandIn.awaitInstaller(activity);
        assertEquals("0", server.await(VersionVerifyHandler.PATH).get("version_code"));
        PackageInfo installed = SystemInstallerStandIn.install(activity, installer);
        answers.await(1);
        assertEquals(4008000, installed.versionCode);
        assertEquals("0 player-1001", answers.get(0));
    }

    @Test
    public void decliningThePromptOrTheInstallerGivesCode2() throws Exception {
        MzGameCenterPlatform.login(activity, loginListener);
        InstallGateExample.awaitDialog("是否下载").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        answers.await(1);
        assertEquals("2 用户取消", answers.get(0));

        MzGameCenterPlatform.payOnline(activity, AccountJobsTest.order("order-1"), new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle info, String msg) {
                answers.add(code, info.getString(MzPayParams.ORDER_KEY_ORDER_ID) + " " + msg);
            }
        });
        InstallGateExample.awaitDialog("是否下载").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(SystemInstallerStandIn.awaitInstaller(activity));
        // The player leaves the installer without installing; a second later the game asks.
        InstallGateExample.awaitDialog("要继续游戏吗").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        answers.await(2);
        assertEquals("2 order-1 用户取消", answers.get(1));
        assertNull(gameCenter.lastRequest("requestPay"));
    }

    @Test
    public void aFailedDownloadOffersARetry() throws Exception {
        System.setProperty(GameServerStandIn.KEY_UPDATE_SERVER, "http://localhost:1");
        MzGameCenterPlatform.login(activity, loginListener);
        InstallGateExample.awaitDialog("是否下载").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog error = InstallGateExample.awaitDialog("获取下载信息出错");
        assertEquals(0, answers.size());

        System.setProperty(GameServerStandIn.KEY_UPDATE_SERVER, server.address());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SystemInstallerStandIn.install(activity, SystemInstallerStandIn.awaitInstaller(activity));
        answers.await(1);
        assertEquals("0 player-1001", answers.get(0));
    }

    @Test
    public void withoutANetworkNothingIsAskedOfTheServer() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        MzGameCenterPlatform.login(activity, loginListener);
        InstallGateExample.awaitDialog("是否下载").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        InstallGateExample.awaitDialog("当前无可用网络").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        answers.await(1);
        assertEquals("2 用户取消", answers.get(0));
        assertEquals(-1, server.paths.indexOf(VersionVerifyHandler.PATH));
    }
}
