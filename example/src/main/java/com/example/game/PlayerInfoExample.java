package com.example.game;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.server.PlayerInfoHandler;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.online.common.exception.ParamsException;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;

import org.robolectric.Shadows;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

/**
 * The example game's real-name info and role info calls: it asks the server whether its player is
 * certified, then submits the player's role, to the game center and, with an older game center,
 * to the server, where a role that could not be sent is sent again after the next login.
 */
public final class PlayerInfoExample {

    private PlayerInfoExample() {
    }

    public static void run(final ExampleGameActivity game, final GameServerStandIn server,
                           GameCenterStandInService gameCenter) throws Exception {
        MzAccountInfo account = login(game, "login for player info");
        String uid = account.getUid();

        MzGameCenterPlatform.getMzAuthenticationInfo(game, ExampleGameActivity.APP_ID, account, authListener(game, "getMzAuthenticationInfo"));
        ExampleMain.awaitAnswer(game, "getMzAuthenticationInfo");
        PlayerInfoHandler.certifiedAges.put(uid, 18);
        System.out.println("game: the server now has uid " + uid + " certified, age 18");
        MzGameCenterPlatform.getMzAuthInfo(game, ExampleGameActivity.APP_ID, account, new MzAuthInfoListener() {
            @Override
            public void onSuccess(int status, MzAuthInfo authInfo) {
                game.answer("getMzAuthInfo", status, "age " + authInfo.getAge());
            }

            @Override
            public void onFailed(int code, String msg) {
                game.answer("getMzAuthInfo", code, msg);
            }
        });
        ExampleMain.awaitAnswer(game, "getMzAuthInfo");
        MzGameCenterPlatform.getMzAuthenticationInfo(game, ExampleGameActivity.APP_ID, null, authListener(game, "getMzAuthenticationInfo without account"));

        MzGameCenterPlatform.submitRoleInfo(game, role(uid, "role-1"));
        Bundle event = GameCenterStandIn.await(gameCenter, "onEventTrack");
        System.out.println("game: submitRoleInfo reached the game center as event " + event.getInt("type")
                + " with " + event.getBundle("key_bundle_submit_role_info"));

        setVersionCode(game.getApplication(), 4007000);
        MzGameCenterPlatform.submitRoleInfo(game, role(uid, "role-2"));
        awaitRoleInfo(game, server, 1, false, "submitRoleInfo with game center 4007000 posted to the server");

        String address = System.getProperty(GameServerStandIn.KEY_UPDATE_SERVER);
        System.setProperty(GameServerStandIn.KEY_UPDATE_SERVER, unusedAddress());
        MzGameCenterPlatform.submitRoleInfo(game, role(uid, "role-3"));
        awaitRoleInfo(game, server, 1, true, "submitRoleInfo while the server is unreachable");
        System.setProperty(GameServerStandIn.KEY_UPDATE_SERVER, address);
        login(game, "login that resends the role");
        awaitRoleInfo(game, server, 2, false, "the login resent the kept role");

        try {
            MzGameCenterPlatform.submitRoleInfo(game, role(uid, ""));
        } catch (ParamsException e) {
            System.out.println("game: submitRoleInfo without roleId: ParamsException " + e.getMessage());
        }
        setVersionCode(game.getApplication(), GameCenterStandIn.VERSION_CODE);
    }

    /** Runs the main looper until the server got count role posts and the SDK keeps a role (or not), then prints both. */
    private static void awaitRoleInfo(final ExampleGameActivity game, final GameServerStandIn server,
                                      final int count, final boolean kept, String what) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rolePosts(server) >= count && UpdateInstaller.hasRoleInfo(game) == kept;
            }
        });
        System.out.println("game: " + what + ": the role server has " + rolePosts(server) + " role(s), the last: "
                + server.forms.get(server.paths.size() - 1) + "; the SDK keeps a role to resend: " + UpdateInstaller.hasRoleInfo(game));
    }

    private static int rolePosts(GameServerStandIn server) {
        int n = 0;
        for (String path : server.paths) {
            n += path.startsWith(PlayerInfoHandler.ROLE_INFO) ? 1 : 0;
        }
        return n;
    }

    private static MzAccountInfo login(ExampleGameActivity game, final String call) throws InterruptedException {
        final MzAccountInfo[] account = new MzAccountInfo[1];
        MzGameCenterPlatform.login(game, new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo info, String msg) {
                account[0] = info;
            }
        });
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return account[0] != null;
            }
        });
        game.answer(call, 0, account[0].getName() + " uid " + account[0].getUid());
        return account[0];
    }

    private static MzGetAuthInfoListener authListener(final ExampleGameActivity game, final String call) {
        return new MzGetAuthInfoListener() {
            @Override
            public void success(int status, int age) {
                game.answer(call, status, "age " + age);
            }

            @Override
            public void fail(int code, String msg) {
                game.answer(call, code, msg);
            }
        };
    }

    public static Bundle role(String uid, String roleId) {
        Bundle role = new Bundle();
        role.putString("uid", uid);
        role.putString("roleId", roleId);
        role.putString("roleName", "hero " + roleId);
        role.putString("roleLevel", "12");
        role.putString("zoneId", "s1");
        return role;
    }

    /** Installs the game-center package again with another version code. */
    public static void setVersionCode(Application app, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = GameCenterStandInService.PACKAGE;
        info.versionCode = versionCode;
        info.versionName = String.valueOf(versionCode);
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        System.out.println("game: the game center's version code is now " + versionCode);
    }

    /** The address of a loopback port that nothing listens on. */
    public static String unusedAddress() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return "http://localhost:" + port;
    }
}
