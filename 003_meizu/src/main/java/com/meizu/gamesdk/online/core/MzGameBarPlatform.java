package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import com.meizu.gamesdk.online.platform.IGameBar;
import com.meizu.gamesdk.online.platform.SdkHelper;
import com.meizu.gamesdk.online.platform.proxy.v2.GameBarPlatformProxyV2;
import com.meizu.gamesdk.online.platform.proxy.v3.GameBarPlatformProxyV3;

/**
 * Facade choosing a V3 or V2 game bar once the SDK is ready; every call is deferred through
 * runWhenReady.
 */
public class MzGameBarPlatform implements IGameBar {

	/**
	 * 默认
	 */
	public static final int GRAVITY_DEFAULT = 0;
	/**左上*/
	public static final int GRAVITY_LEFT_TOP = 1;
	/**左下*/
	public static final int GRAVITY_LEFT_BOTTOM = 2;
	/**右上*/
	public static final int GRAVITY_RIGHT_TOP = 3;
	/**右下*/
	public static final int GRAVITY_RIGHT_BOTTOM = 4;

	private IGameBar mGameBar = null;

    private SdkHelper mSdkHelper = null;

    public MzGameBarPlatform(Activity activity) {
        this(activity, GRAVITY_DEFAULT);
    }

    /**
     * Maps the public GRAVITY_ constants to Android Gravity flags; any other value, including
     * GRAVITY_DEFAULT 0, is passed through unchanged.
     */
    public MzGameBarPlatform(final Activity activity, final int gravity) {

        int initGravity = gravity;
        switch (gravity) {
            case GRAVITY_LEFT_TOP:
                // Example: GRAVITY_LEFT_TOP 1 becomes Gravity.LEFT | Gravity.TOP.
                initGravity = Gravity.LEFT | Gravity.TOP;
                break;
            case GRAVITY_LEFT_BOTTOM:
                initGravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case GRAVITY_RIGHT_TOP:
                initGravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case GRAVITY_RIGHT_BOTTOM:
                initGravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            default:
                initGravity = gravity;
                break;
        }
        init(activity,initGravity);
    }

    /**
     * mGameBar is only assigned inside the ready callback, so it stays null until then.
     */
    private void init(final Activity activity,final int initGravity) {
        mSdkHelper = SdkHelper.getInstance(activity);
        mSdkHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {

                 // V3 ignores the gravity; only the V2 fallback uses it.
                 if (mSdkHelper.isV3Supported()) {
                    try {
                        mGameBar = new GameBarPlatformProxyV3(activity);
                    } catch (Exception e) {
                        Log.w("MzGameBarPlatform", e);
                        mGameBar = new GameBarPlatformProxyV2(activity, initGravity);
                    }

                 } else {
                     mGameBar = new GameBarPlatformProxyV2(activity, initGravity);
                 }


            }
        });
    }


    /**
     * Lifecycle calls are queued behind readiness and dropped if no game bar was created; this
     * relies on runWhenReady running callbacks in submission order after init's.
     */
    @Override
    public void onActivityCreate() {
        mSdkHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {

                if (mGameBar != null) {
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

                if (mGameBar != null) {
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

                if (mGameBar != null) {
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

                if (mGameBar != null) {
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

                if (mGameBar != null) {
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

                if (mGameBar != null) {
                    mGameBar.hideGameBar();
                }
            }
        });
    }
}
