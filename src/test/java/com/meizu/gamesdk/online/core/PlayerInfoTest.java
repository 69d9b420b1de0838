package com.meizu.gamesdk.online.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.example.game.GameCenterStandIn;
import com.example.game.PlayerInfoExample;
import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.server.PlayerInfoHandler;
import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.online.common.exception.ParamsException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

/** Real-name info from the certification server, and role info to the game center or the role server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerInfoTest extends OnlineGameFixture {

    private static final MzAccountInfo ACCOUNT = new MzAccountInfo("player", "42", "token-42");

    private final Answers answers = new Answers();

    @Before
    public void setUp() throws Exception {
        PlayerInfoHandler.certifiedAges.clear();
        init();
    }

    @Test
    public void authenticationInfoReportsAnUncertifiedAccount() throws Exception {
        MzGameCenterPlatform.getMzAuthenticationInfo(activity, "1001", ACCOUNT, authListener());
        answers.await(1);
        assertEquals("0 0", answers.get(0));
        Map<String, String> form = server.await(PlayerInfoHandler.CERTIFICATION + "42");
        assertEquals("1001", form.get("app_id"));
        assertEquals("token-42", form.get("access_token"));
    }

    @Test
    public void authInfoReportsTheAgeOfACertifiedAccount() throws Exception {
        PlayerInfoHandler.certifiedAges.put("42", 18);
        MzGameCenterPlatform.getMzAuthInfo(activity, "1001", ACCOUNT, authInfoListener());
        answers.await(1);
        assertEquals("1 18", answers.get(0));
    }

    @Test
    public void roleInfoGoesToTheGameCenterAsEvent3002() throws Exception {
        MzGameCenterPlatform.submitRoleInfo(activity, PlayerInfoExample.role("42", "role-1"));
        Bundle event = GameCenterStandIn.await(gameCenter, "onEventTrack");
        assertEquals(3002, event.getInt("type"));
        assertEquals("role-1", event.getBundle("key_bundle_submit_role_info").getString("roleId"));
        assertFalse(server.paths.contains(PlayerInfoHandler.ROLE_INFO + "42"));
    }

    @Test
    public void roleInfoUnsentToTheServerForAnOlderGameCenterIsResentAfterLogin() throws Exception {
        PlayerInfoExample.setVersionCode(activity.getApplication(), 4007000);
        System.setProperty(GameServerStandIn.KEY_UPDATE_SERVER, PlayerInfoExample.unusedAddress());
        MzGameCenterPlatform.submitRoleInfo(activity, PlayerInfoExample.role("42", "role-2"));
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UpdateInstaller.hasRoleInfo(activity);
            }
        });
        assertTrue(UpdateInstaller.hasRoleInfo(activity));

        System.setProperty(GameServerStandIn.KEY_UPDATE_SERVER, server.address());
        MzGameCenterPlatform.login(activity, new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo account, String msg) {
            }
        });
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !UpdateInstaller.hasRoleInfo(activity);
            }
        });
        assertFalse(UpdateInstaller.hasRoleInfo(activity));
        assertEquals("role-2", server.await(PlayerInfoHandler.ROLE_INFO + "42").get("roleId"));
        assertNull(gameCenter.lastRequest("onEventTrack"));
    }

    @Test
    public void aMissingAccountFailsAtOnceWithoutARequest() throws Exception {
        MzGameCenterPlatform.getMzAuthenticationInfo(activity, "1001", null, authListener());
        MzGameCenterPlatform.getMzAuthInfo(activity, "1001", null, authInfoListener());
        assertEquals("3 accountInfo can't be null", answers.get(0));
        assertEquals("3 accountInfo can't be null", answers.get(1));

        // A request for an account: answered after anything the calls above could have sent.
        MzGameCenterPlatform.getMzAuthInfo(activity, "1001", ACCOUNT, authInfoListener());
        answers.await(3);
        int requests = 0;
        for (String path : server.paths.toArray(new String[0])) {
            requests += path.startsWith(PlayerInfoHandler.CERTIFICATION) ? 1 : 0;
        }
        assertEquals("only the account's request", 1, requests);
    }

    @Test
    public void aServerErrorCodeFailsWithCode3AndTheServerMessage() throws Exception {
        MzGameCenterPlatform.getMzAuthInfo(activity, "1001", new MzAccountInfo("player", "42", ""), authInfoListener());
        answers.await(1);
        assertEquals("3 uid, app_id and access_token are required", answers.get(0));
    }

    @Test
    public void anHttpFailureFailsWithCode2() throws Exception {
        System.setProperty(GameServerStandIn.KEY_UPDATE_SERVER, PlayerInfoExample.unusedAddress());
        MzGameCenterPlatform.getMzAuthenticationInfo(activity, "1001", ACCOUNT, authListener());
        answers.await(1);
        assertEquals("2 网络异常", answers.get(0));
    }

    @Test
    public void roleInfoWithoutBundleRoleIdOrRoleNameThrowsParamsException() throws Exception {
        Bundle noName = PlayerInfoExample.role("42", "role-3");
        noName.remove("roleName");
        Bundle[] bad = {null, PlayerInfoExample.role("42", ""), noName};
        String[] field = {"gameRoleInfo", "roleId", "roleName"};
        for (int i = 0; i < bad.length; i++) {
            try {
                MzGameCenterPlatform.submitRoleInfo(activity, bad[i]);
                fail("no ParamsException for " + bad[i]);
            } catch (ParamsException expected) {
                assertTrue(expected.getMessage(), expected.getMessage().startsWith(field[i] + " can't be null"));
            }
        }
    }

    private MzGetAuthInfoListener authListener() {
        return new MzGetAuthInfoListener() {
            @Override
            public void success(int status, int age) {
                answers.add(status, String.valueOf(age));
            }

            @Override
            public void fail(int code, String msg) {
                answers.add(code, msg);
            }
        };
    }

    private MzAuthInfoListener authInfoListener() {
        return new MzAuthInfoListener() {
            @Override
            public void onSuccess(int status, MzAuthInfo authInfo) {
                answers.add(status, String.valueOf(authInfo.getAge()));
            }

            @Override
            public void onFailed(int code, String msg) {
                answers.add(code, msg);
            }
        };
    }
}
