package com.example.game;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.meizu.gamecenter.service.GameCenterStandInService;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * The install gate from the game's side: with the game-center app missing, login asks to install
 * it, downloads its APK from the local server, starts the system installer and, once the package
 * is added, goes on to the login answer; declining the prompt gives code 2.
 */
public final class InstallGateExample {

    private InstallGateExample() {
    }

    static void run(ExampleGameActivity game) throws Exception {
        SystemInstallerStandIn.allowInstalls(game.getApplication());
        Shadows.shadowOf(game.getPackageManager()).removePackage(GameCenterStandInService.PACKAGE);
        System.out.println("game: the game-center app is removed; login again");
        int answers = game.answersTo("login").size();
        game.login();
        AlertDialog prompt = awaitDialog("是否下载");
        System.out.println("game: the SDK asks \"" + Shadows.shadowOf(prompt).getMessage() + "\"; the player says yes");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent installer = SystemInstallerStandIn.awaitInstaller(game);
        System.out.println("game: the SDK started the installer on " + installer.getData());
        PackageInfo installed = SystemInstallerStandIn.install(game, installer);
        System.out.println("game: the installer added " + installed.packageName + " " + installed.versionName);
        awaitAnswers(game, "login", answers + 1);

        Shadows.shadowOf(game.getPackageManager()).removePackage(GameCenterStandInService.PACKAGE);
        System.out.println("game: the game-center app is removed; login again");
        game.login();
        prompt = awaitDialog("是否下载");
        System.out.println("game: the SDK asks again; the player says no");
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        awaitAnswers(game, "login", answers + 2);
        Shadows.shadowOf(game.getPackageManager()).installPackage(installed);
    }

    /** Runs the main looper until a dialog whose message holds text shows; it, or null after 10 s. */
    public static AlertDialog awaitDialog(final String text) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showing(text) != null;
            }
        });
        return showing(text);
    }

    private static AlertDialog showing(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence message = dialog == null ? null : Shadows.shadowOf(dialog).getMessage();
        return dialog != null && dialog.isShowing() && message != null && message.toString().contains(text) ? dialog : null;
    }

    private static void awaitAnswers(final ExampleGameActivity game, final String call, final int count) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return game.answersTo(call).size() >= count;
            }
        });
        if (game.answersTo(call).size() < count) {
            System.out.println("game: no answer to " + call);
        }
    }
}
