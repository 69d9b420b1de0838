package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.view.Gravity;

import com.meizu.gamesdk.online.platform.IGameBar;
import com.meizu.gamesdk.online.platform.SdkHelper;
import com.meizu.gamesdk.online.platform.proxy.v2.GameBarProxy;

/**
 * Every IGameBar call is handed to SdkHelper and forwarded to a GameBarProxy built in the
 * constructor.
 */
public class MzGameBarPlatform implements IGameBar {
    public static final int GRAVITY_DEFAULT = 0;
    public static final int GRAVITY_LEFT_TOP = 1;
    public static final int GRAVITY_LEFT_BOTTOM = 2;
    public static final int GRAVITY_RIGHT_TOP = 3;
    public static final int GRAVITY_RIGHT_BOTTOM = 4;

    private SdkHelper mSdkHelper;
    private IGameBar mGameBar = null;

    public MzGameBarPlatform(Activity activity) {
        this(activity, GRAVITY_DEFAULT);
    }

    /**
     * position is either one of the GRAVITY_ constants above or a raw Gravity value.
     */
    public MzGameBarPlatform(Activity activity, int position) {
        int gravity;
        // Values 1 to 4 are always read as the constants above. A raw Gravity value in that range
        // is therefore remapped: Gravity.LEFT (3) becomes RIGHT | TOP.
        switch (position) {
            case GRAVITY_LEFT_TOP:
                gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case GRAVITY_RIGHT_TOP:
                gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case GRAVITY_LEFT_BOTTOM:
                gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case GRAVITY_RIGHT_BOTTOM:
                gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            default:
                // Anything else, GRAVITY_DEFAULT (0) included, passes through unchanged as the
                // Gravity value.
                gravity = position;
                break;
        }
        init(activity, gravity);
    }

    private void init(Activity activity, int gravity) {
        mSdkHelper = SdkHelper.getInstance(activity);
        mGameBar = new GameBarProxy(activity, gravity);
    }

    @Override
    public void onActivityCreate() {
        // Forwarded through SdkHelper, as every method below is, so when the proxy runs
        // depends on SdkHelper, not on the caller.
        mSdkHelper.runWhenReady(new Runnable() {

            @Override
            public void run() {
                if (null != mGameBar) {
                    mGameBar.onActivityCreate();
                }
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        mSdkHelper.runWhenReady(new Runnable() {

            @Override
            public void run() {
                if (null != mGameBar) {
                    mGameBar.onActivityDestroy();
                }
            }
        });
    }

    @Override
    public void onActivityResume() {
        mSdkHelper.runWhenReady(new Runnable() {

            @Override
            public void run() {
                if (null != mGameBar) {
                    mGameBar.onActivityResume();
                }
            }
        });
    }

    @Override
    public void onActivityPause() {
        mSdkHelper.runWhenReady(new Runnable() {

            @Override
            public void run() {
                if (null != mGameBar) {
                    mGameBar.onActivityPause();
                }
            }
        });
    }


    @Override
    public void showGameBar() {
        mSdkHelper.runWhenReady(new Runnable() {

            @Override
            public void run() {
                if (null != mGameBar) {
                    mGameBar.showGameBar();
                }
            }
        });
    }

    @Override
    public void hideGameBar() {
        mSdkHelper.runWhenReady(new Runnable() {

            @Override
            public void run() {
                if (null != mGameBar) {
                    mGameBar.hideGameBar();
                }
            }
        });
    }
}
