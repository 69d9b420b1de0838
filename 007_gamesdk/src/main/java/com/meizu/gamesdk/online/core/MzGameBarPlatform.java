package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.view.Gravity;

import com.meizu.gamesdk.online.platform.IGameBar;
import com.meizu.gamesdk.online.platform.proxy.v2.GameBarProxy;

/**
 * Wraps a GameBarProxy and maps this class's corner constants to android.view.Gravity flags before
 * handing them on.
 */
public class MzGameBarPlatform implements IGameBar {
    
    private IGameBar mGameBar;

    /**
     * GRAVITY_DEFAULT (0) matches no case below and is passed on unchanged, which equals
     * Gravity.NO_GRAVITY.
     */
    public static final int GRAVITY_DEFAULT = 0;
    public static final int GRAVITY_LEFT_TOP = 1;
    public static final int GRAVITY_LEFT_BOTTOM = 2;
    public static final int GRAVITY_RIGHT_TOP = 3;
    public static final int GRAVITY_RIGHT_BOTTOM = 4;

    public MzGameBarPlatform(Activity activity) {
        this(activity, GRAVITY_DEFAULT);
    }

    /**
     * Values outside 1..4 fall through the default branch and reach the proxy as raw Gravity
     * values, e.g. 0 stays 0.
     */
    public MzGameBarPlatform(Activity activity, int gravity) {
            switch (gravity) {
            case GRAVITY_LEFT_TOP:
                // Example: GRAVITY_LEFT_TOP (1) becomes Gravity.TOP | Gravity.LEFT.
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case GRAVITY_LEFT_BOTTOM:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case GRAVITY_RIGHT_TOP:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case GRAVITY_RIGHT_BOTTOM:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            default:
                break;
            }
            init(activity, gravity);
    }

    private void init(Activity activity, int gravity) {
        mGameBar = new GameBarProxy(activity, gravity);
    }


    /**
     * Each lifecycle call is forwarded only when the proxy exists.
     */
    @Override
    public void onActivityCreate() {
        if(mGameBar != null) {
            mGameBar.onActivityCreate();
        }
    }

    @Override
    public void onActivityDestroy() {
        if(mGameBar != null) {
            mGameBar.onActivityDestroy();
        }
    }

    @Override
    public void onActivityResume() {
        if(mGameBar != null) {
            mGameBar.onActivityResume();
        }
    }

    @Override
    public void onActivityPause() {
        if(mGameBar != null) {
            mGameBar.onActivityPause();
        }
    }

    @Override
    public void showGameBar() {
        if(mGameBar != null) {
            mGameBar.showGameBar();
        }
    }

    @Override
    public void hideGameBar() {
        if(mGameBar != null) {
            mGameBar.hideGameBar();
        }
    }

}
