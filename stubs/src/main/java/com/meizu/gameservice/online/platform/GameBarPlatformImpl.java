/*
 * STAND-IN for the V3 plugin GameService.apk (outside this project): its game bar, under the name
 * the SDK loads through the atlas plugin class loader (static getInstance(Activity, int)). It
 * prints each call with the activity and gravity it was made for.
 */
package com.meizu.gameservice.online.platform;

import android.app.Activity;

import com.meizu.gamesdk.online.platform.IGameBar;

public class GameBarPlatformImpl implements IGameBar {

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
        System.out.println("V3 plugin stand-in: game bar " + call + " " + mActivity.getClass().getSimpleName() + " " + mGravity);
    }
}
