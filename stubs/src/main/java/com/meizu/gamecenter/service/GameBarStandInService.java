/*
 * STAND-IN: the game-center app (package com.meizu.gamecenter.service) is an outside program that
 * is not rebuilt here. This plain service stands in for its game-bar service (action
 * com.meizu.gamecenter.gamebar.service): it records every call it receives, keeps the response
 * binder the game hands over with onResume, and calls that response back when a test or the example
 * asks it to. The SDK never knows it; the example and the tests register it for bindService.
 */
package com.meizu.gamecenter.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.meizu.gamebar.IMzGameBarResponse;
import com.meizu.gamebar.IMzGameBarService;

public class GameBarStandInService extends RecordingService {

    public static final String ACTION_GAME_BAR = "com.meizu.gamecenter.gamebar.service";

    /** The game's response binder, from its last onResume. */
    private IMzGameBarResponse response;

    private final IMzGameBarService.Stub gameBarService = new IMzGameBarService.Stub() {
        @Override
        public void init(Bundle bundle) {
            received("init", bundle);
        }

        @Override
        public void showGameBar(Bundle bundle) {
            received("showGameBar", bundle);
        }

        @Override
        public void hideGameBar(Bundle bundle) {
            received("hideGameBar", bundle);
        }

        @Override
        public void onResume(Bundle bundle, IMzGameBarResponse r) {
            synchronized (GameBarStandInService.this) {
                response = r;
            }
            received("onResume", bundle);
        }

        @Override
        public void onPause(Bundle bundle) {
            received("onPause", bundle);
        }

        @Override
        public void reBinder(Bundle bundle) {
            received("reBinder", bundle);
        }

        @Override
        public void setResumeTime(String action, long resumeTime, long currentTime, String packageName) {
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            bundle.putLong("resumeTime", resumeTime);
            bundle.putLong("currentTime", currentTime);
            bundle.putString("packageName", packageName);
            received("setResumeTime", bundle);
        }
    };

    /** Asks the game to start this screen of the game center, as a tap on the game bar does. */
    public void startIntent(Intent screen) throws RemoteException {
        Bundle data = new Bundle();
        data.putParcelable("intentBackgroud", screen);
        response().onStartIntent(data);
    }

    /** Asks the game to end, as the game bar's exit button does. */
    public void exitGame() throws RemoteException {
        Bundle data = new Bundle();
        data.putInt("key_exit_game", 1);
        response().onStartIntent(data);
    }

    /** Asks the game for a snapshot of its screen; blocks until the game has taken it. */
    public void takeSnapshot() throws RemoteException {
        response().onTakeSnapshot();
    }

    private synchronized IMzGameBarResponse response() {
        if (response == null) {
            throw new IllegalStateException("the game has not resumed the game bar");
        }
        return response;
    }

    public GameBarStandInService() {
        super("GameBarStandIn", "game-bar stand-in");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return gameBarService;
    }
}
