package com.example.game;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.meizu.gamecenter.service.GameCenterStandInService;

import org.robolectric.Shadows;

/**
 * Registers the game-center stand-in under Robolectric: installs its package with a version code
 * and hands its binder to bindService for the account-service action. The SDK itself never knows it.
 */
public final class GameCenterStandIn {

    public static final int VERSION_CODE = 4008000;

    private GameCenterStandIn() {
    }

    public static GameCenterStandInService install(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = GameCenterStandInService.PACKAGE;
        info.versionCode = VERSION_CODE;
        info.versionName = "4.8.0";
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);

        GameCenterStandInService service = new GameCenterStandInService();
        Intent intent = new Intent(GameCenterStandInService.ACTION_ACCOUNT).setPackage(GameCenterStandInService.PACKAGE);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(GameCenterStandInService.PACKAGE, GameCenterStandInService.class.getName()),
                service.onBind(intent));
        return service;
    }

    /** Runs the main looper until the stand-in has received the named request, or 10 s pass. */
    public static android.os.Bundle await(GameCenterStandInService service, String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (service.lastRequest(method) == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return service.lastRequest(method);
    }
}
