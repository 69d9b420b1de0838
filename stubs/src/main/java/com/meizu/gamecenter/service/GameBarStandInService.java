/*
 * STAND-IN: the game-center app (package com.meizu.gamecenter.service) is an outside program that
 * is not rebuilt here. This plain service stands in for its game-bar service (action
 * com.meizu.gamecenter.gamebar.service): it records every call it receives, keeps the response
 * binder the game hands over with onResume, and calls that response back when a test or the example
 * asks it to. The SDK never knows it; the example and the tests register it for bindService.
 */
package com.meizu.gamecenter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.gamebar.IMzGameBarResponse;
import com.meizu.gamebar.IMzGameBarService;

import java.util.ArrayList;
import java.util.List;

public class GameBarStandInService extends Service {

    public static final String ACTION_GAME_BAR = "com.meizu.gamecenter.gamebar.service";

    /** Every call received, in order: its method name and its Bundle. */
    public final List<String> methods = new ArrayList<String>();
    public final List<Bundle> requests = new ArrayList<Bundle>();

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

    private synchronized void received(String method, Bundle bundle) {
        methods.add(method);
        requests.add(bundle);
        Log.i("GameBarStandIn", method + " " + bundle);
        System.out.println("game-bar stand-in: " + method + " " + bundle);
    }

    /** The last Bundle that the named method received, or null. */
    public synchronized Bundle lastRequest(String method) {
        int i = methods.lastIndexOf(method);
        return i < 0 ? null : requests.get(i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return gameBarService;
    }
}
