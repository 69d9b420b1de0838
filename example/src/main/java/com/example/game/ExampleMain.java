package com.example.game;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.meizu.gamecenter.server.GameServerStandIn;
import com.meizu.gamecenter.service.GameBarStandInService;
import com.meizu.gamecenter.service.GameCenterStandInService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Starts the example game under Robolectric with the stand-ins registered and has the game make
 * each call once: the game prints each answer, the stand-ins print what they receive. This
 * launcher plays the phone and the player: it starts the screens the SDK asks for and taps their
 * buttons, and uninstalls the game-center app before the login, which then installs it again.
 * Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameServerStandIn server = GameServerStandIn.start();
        GameCenterStandInService gameCenter = GameCenterStandIn.install(app);
        GameBarStandInService bar = GameCenterStandIn.installGameBar(app);
        OfflinePluginStandIn.install(app);
        SystemInstallerStandIn.allowInstalls(app);
        ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        ExampleGameActivity game = controller.get();
        GameCenterStandIn.await(gameCenter, "init");
        GameCenterStandIn.await(bar, "onResume");

        Shadows.shadowOf(app.getPackageManager()).removePackage(GameCenterStandInService.PACKAGE);
        System.out.println("phone: the player uninstalls the game-center app");

        game.login();
        AlertDialog prompt = InstallGateExample.awaitDialog("是否下载");
        System.out.println("phone: the screen asks \"" + Shadows.shadowOf(prompt).getMessage() + "\"; the player taps "
                + prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent installer = SystemInstallerStandIn.awaitInstaller(game);
        PackageInfo installed = SystemInstallerStandIn.install(game, installer);
        System.out.println("phone: the system installer, started on " + installer.getData() + ", added "
                + installed.packageName + " " + installed.versionName);
        await(game, "login");
        game.loginPayGame();
        await(game, "loginPayGame");
        game.pay();
        await(game, "payOnline");
        game.authenticateID();
        await(game, "authenticateID");
        await(game, "authenticate broadcast");
        game.realNameInfo();
        await(game, "getMzAuthInfo");
        game.submitRoleInfo();
        GameCenterStandIn.await(gameCenter, "onEventTrack");

        game.gameBar.hideGameBar();
        game.gameBar.showGameBar();
        GameCenterStandIn.await(bar, "showGameBar");
        bar.startIntent(new Intent(Intent.ACTION_VIEW).setPackage(GameCenterStandInService.PACKAGE));
        System.out.println("phone: a tap on the game bar started " + Shadows.shadowOf(game).getNextStartedActivity());

        game.playOffline();
        await(game, "offline singlePay");
        await(game, "offline orderQueryConfirm");
        game.logout();
        await(game, "logout");
        game.exit();
        await(game, "exitSDK");
        controller.pause().stop().destroy();
        GameCenterStandIn.await(bar, "onPause");
        server.stop();
    }

    /** Runs the main looper until the game has an answer to call, or 10 s pass. */
    static void await(final ExampleGameActivity game, final String call) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return game.answered(call);
            }
        });
        if (!game.answered(call)) {
            System.out.println("game: no answer to " + call);
        }
    }
}
