/*
 * STAND-IN for the game-center app being installed on the phone (the app is outside this project):
 * under Robolectric it installs the app's package with a version code and hands the binders of its
 * stand-in services (GameCenterStandInService, GameBarStandInService) to bindService for their
 * actions; it also runs the main looper until a condition holds.
 */
package com.example.game;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.meizu.gamecenter.service.GameBarStandInService;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gamecenter.service.RecordingService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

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

        GameCenterStandInService service = Robolectric.setupService(GameCenterStandInService.class);
        Intent intent = new Intent(GameCenterStandInService.ACTION_ACCOUNT).setPackage(GameCenterStandInService.PACKAGE);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(GameCenterStandInService.PACKAGE, GameCenterStandInService.class.getName()),
                service.onBind(intent));
        return service;
    }

    /** Hands the game-bar stand-in's binder to bindService for the game-bar action of the installed app. */
    public static GameBarStandInService installGameBar(Application app) {
        GameBarStandInService service = Robolectric.setupService(GameBarStandInService.class);
        Intent intent = new Intent(GameBarStandInService.ACTION_GAME_BAR).setPackage(GameCenterStandInService.PACKAGE);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(GameCenterStandInService.PACKAGE, GameBarStandInService.class.getName()),
                service.onBind(intent));
        return service;
    }

    /** Runs the main looper until the stand-in service has received the named request, or 10 s pass. */
    public static android.os.Bundle await(final RecordingService service, final String method) throws InterruptedException {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return service.lastRequest(method) != null;
            }
        });
        return service.lastRequest(method);
    }

    /** Runs the main looper until done says so, or 10 s pass. */
    public static void idleUntil(Callable<Boolean> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call() && System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
