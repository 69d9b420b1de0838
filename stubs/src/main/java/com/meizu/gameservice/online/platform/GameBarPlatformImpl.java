/*
 * STAND-IN for the V3 plugin GameService.apk (outside this project): its game bar, under the name
 * the SDK loads through the atlas plugin class loader (static getInstance(Activity, int)). It
 * records each call with the activity and gravity it was made for.
 */
package com.meizu.gameservice.online.platform;

import android.app.Activity;

import com.meizu.gamesdk.online.platform.IGameBar;

import java.util.ArrayList;
import java.util.List;

public class GameBarPlatformImpl implements IGameBar {

    /** Every call received by any game bar, in order, as "call activity-class gravity". */
    public static final List<String> calls = new ArrayList<String>();

    private final Activity mActivity;
    private final int mGravity;

    private GameBarPlatformImpl(Activity activity, int gravity) {
        mActivity = activity;
        mGravity = gravity;
    }

    public static IGameBar getInstance(Activity activity, int gravity) {
        GameBarPlatformImpl gameBar = new GameBarPlatformImpl(activity, gravity);
        gameBar.received("getInstance");
        return gameBar;
    }

    @Override
    public void onActivityCreate() {
        received("onActivityCreate");
    }

    @Override
    public void onActivityDestroy() {
        received("onActivityDestroy");
    }

    @Override
    public void onActivityResume() {
        received("onActivityResume");
    }

    @Override
    public void onActivityPause() {
        received("onActivityPause");
    }

    @Override
    public void showGameBar() {
        received("showGameBar");
    }

    @Override
    public void hideGameBar() {
        received("hideGameBar");
    }

    private void received(String call) {
        String line = call + " " + mActivity.getClass().getSimpleName() + " " + mGravity;
        synchronized (calls) {
            calls.add(line);
        }
        System.out.println("V3 plugin stand-in: game bar " + line);
    }
}
