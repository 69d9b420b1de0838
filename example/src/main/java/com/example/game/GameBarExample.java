package com.example.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.meizu.gamecenter.service.GameBarStandInService;
import com.meizu.gamecenter.service.GameCenterStandInService;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The game bar through a game activity's lifecycle: the activity creates MzGameBarPlatform and
 * forwards onCreate/onResume/onPause/onDestroy to it; the example shows and hides the bar, logs in,
 * and has the game-bar stand-in ask the game to start a game-center screen. It prints what the
 * game-bar service received.
 */
public final class GameBarExample {

    /** A game activity that has the game bar, as the SDK asks games to use it. */
    public static class GameBarActivity extends Activity {
        MzGameBarPlatform gameBar;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            System.out.println("game: new MzGameBarPlatform(activity, GRAVITY_RIGHT_BOTTOM)");
            gameBar = new MzGameBarPlatform(this, MzGameBarPlatform.GRAVITY_RIGHT_BOTTOM);
            gameBar.onActivityCreate();
        }

        @Override
        protected void onResume() {
            super.onResume();
            gameBar.onActivityResume();
        }

        @Override
        protected void onPause() {
            gameBar.onActivityPause();
            super.onPause();
        }

        @Override
        protected void onDestroy() {
            gameBar.onActivityDestroy();
            super.onDestroy();
        }
    }

    private GameBarExample() {
    }

    /** Runs the game bar against the game-bar stand-in; init must have run before. */
    public static void run(Application app) throws Exception {
        GameBarStandInService bar = GameCenterStandIn.installGameBar(app);
        ActivityController<GameBarActivity> controller = Robolectric.buildActivity(GameBarActivity.class).setup();
        GameBarActivity game = controller.get();
        print("init", await(bar, "init"), "gamebar_gravity");
        print("onResume", await(bar, "onResume"), "packageName");

        System.out.println("game: showGameBar()");
        game.gameBar.showGameBar();
        print("showGameBar", await(bar, "showGameBar"), "packageName");
        System.out.println("game: hideGameBar()");
        game.gameBar.hideGameBar();
        print("hideGameBar", await(bar, "hideGameBar"), "packageName");

        login(game);
        controller.pause();
        print("onPause", await(bar, "onPause"), "accountUid", "appid", "key_resume_time");
        controller.resume();

        // A tap on the game bar: the game center hands the game a screen to start.
        bar.startIntent(new Intent(Intent.ACTION_VIEW).setPackage(GameCenterStandInService.PACKAGE));
        Intent started = Shadows.shadowOf(game).getNextStartedActivity();
        System.out.println("game: the game bar's start-intent callback started " + (started == null ? "nothing"
                : started.getAction() + " in " + started.getPackage() + " from the game's activity, bFullScreen="
                + started.getBooleanExtra("bFullScreen", false)));
        controller.pause().stop().destroy();
    }

    private static void login(Activity game) throws InterruptedException {
        final AtomicReference<String> answer = new AtomicReference<String>();
        MzGameCenterPlatform.login(game, new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo account, String msg) {
                answer.set(code + " " + (account == null ? msg : account.getName() + " uid " + account.getUid()));
            }
        });
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer.get() != null;
            }
        });
        System.out.println("game: login: " + answer.get());
    }

    private static Bundle await(final GameBarStandInService bar, final String method) throws InterruptedException {
        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bar.lastRequest(method) != null;
            }
        });
        return bar.lastRequest(method);
    }

    private static void print(String method, Bundle received, String... keys) {
        StringBuilder line = new StringBuilder("game: the game-bar service received " + method);
        if (received == null) {
            System.out.println(line.append(": nothing"));
            return;
        }
        for (String key : keys) {
            line.append(", ").append(key).append('=').append(received.get(key));
        }
        System.out.println(line);
    }
}
