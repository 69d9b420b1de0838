package com.example.game;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.meizu.gamecenter.service.GameCenterStandInService;

import org.robolectric.Shadows;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * The role the example game submits with submitRoleInfo, and what the tests of the role info
 * change around it: the game-center app's version, an unreachable server.
 */
public final class PlayerInfoExample {

    private PlayerInfoExample() {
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
