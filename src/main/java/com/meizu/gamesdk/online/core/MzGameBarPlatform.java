package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import com.meizu.gamesdk.online.platform.IGameBar;
import com.meizu.gamesdk.online.platform.SdkHelper;
import com.meizu.gamesdk.online.platform.proxy.v2.GameBarPlatformProxyV2;
import com.meizu.gamesdk.online.platform.proxy.v3.GameBarPlatformProxyV3;

/**
 * 游戏盒子接口
 * <p>
 * 插件可用时使用 GameBarPlatformProxyV3，否则（或创建失败时）使用 GameBarPlatformProxyV2。<br/>
 * 所有调用都在 SdkHelper 就绪后执行。<br/>
 * <br/>
 * 构造函数传入游戏Activity，并在该Activity的生命周期中分别调用：<br/>
 *    onCreate  -> mGameBarPlatform.onActivityCreate()<br/>
 *    onResume  -> mGameBarPlatform.onActivityResume()<br/>
 *    onPause   -> mGameBarPlatform.onActivityPause()<br/>
 *    onDestroy -> mGameBarPlatform.onActivityDestroy()<br/>
 * <br/>
 * mGameBarPlatform.showGameBar() ：控制游戏盒子界面的显示；<br/>
 * mGameBarPlatform.hideGameBar() ：控制游戏盒子界面的隐藏；<br/>
 * </p>
 */
public class MzGameBarPlatform implements IGameBar{

    /**
     * 默认：左上（映射为 Gravity.TOP|Gravity.LEFT）
     */
    public static final int GRAVITY_DEFAULT = 0;
    /**
     * 游戏盒子小球默认显示在左边，顶部
     */
    public final static int GRAVITY_LEFT_TOP = 0x01;
    /**
     * 游戏盒子小球显示在左边，底部
     */
    public final static int GRAVITY_LEFT_BOTTOM = 0x02;
    /**
     * 游戏盒子小球显示在右边，顶部
     */
    public final static int GRAVITY_RIGHT_TOP = 0x03;
    /**
     * 游戏盒子小球显示在右边，底部
     */
    public final static int GRAVITY_RIGHT_BOTTOM = 0x04;

    //实际的游戏盒子实现，在SdkHelper就绪后创建
    IGameBar mGameBar = null;

    //用于判断插件是否可用，并在就绪后执行任务
    SdkHelper mSdkHelper;

    /**
     * 默认位置：左上角
     * @param activity
     */
    public MzGameBarPlatform(Activity activity){
       // GRAVITY_DEFAULT is turned into Gravity.TOP|Gravity.LEFT by the other constructor.
       this(activity, GRAVITY_DEFAULT);
    }

    /**
     * @param activity
     * @param gravity 游戏盒子小球的位置: one of the GRAVITY_ constants above or a raw Gravity value
     */
    public MzGameBarPlatform(final Activity activity, final int gravity){
        // Turns the 0 to 4 position constants into android Gravity flags; any other value passes
        // through unchanged as the Gravity value. Values 1 to 4 are always read as the constants
        // above, so a raw Gravity value in that range is remapped: Gravity.LEFT (3) becomes
        // RIGHT | TOP.
        int androidGravity;
        switch (gravity) {
            case GRAVITY_DEFAULT:
            case GRAVITY_LEFT_TOP:
                // Example: GRAVITY_LEFT_TOP 1 becomes Gravity.LEFT | Gravity.TOP.
                androidGravity = Gravity.TOP|Gravity.LEFT;
                break;
            case GRAVITY_LEFT_BOTTOM:
                androidGravity = Gravity.BOTTOM|Gravity.LEFT;
                break;
            case GRAVITY_RIGHT_BOTTOM:
                androidGravity = Gravity.BOTTOM|Gravity.RIGHT;
                break;
            case GRAVITY_RIGHT_TOP:
                androidGravity = Gravity.TOP|Gravity.RIGHT;
                break;
            default:
                androidGravity = gravity;
                break;
        }

        init(activity, androidGravity);
    }

    /**
     * mGameBar stays null until the ready task runs, so every later call is queued with
     * runWhenReady and also checks for null.
     */
    private void init(final Activity activity, final int gravity){
        mSdkHelper = SdkHelper.getInstance(activity);
        mSdkHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {
                //插件可用时优先使用V3，创建失败则回退到V2
		if(mSdkHelper.isPluginInstalled()){
                    // Any Exception while building V3 falls back to V2, so after this task
                    // mGameBar is never null.
                    try {
                        mGameBar = new GameBarPlatformProxyV3(activity, gravity);
                    } catch (Exception e) {
                        Log.w("MzGameBarPlatform", e);
                        mGameBar = new GameBarPlatformProxyV2(activity, gravity);
                    }

                }else{
                    mGameBar = new GameBarPlatformProxyV2(activity, gravity);
                }
            }
        });
    }

    @Override
    public void onActivityCreate() {
        // Queued behind the init task, so when SdkHelper runs tasks in order the game bar already
        // exists here. The null check covers any other order.
        mSdkHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {
                if(mGameBar!=null) mGameBar.onActivityCreate();
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        mSdkHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {
                if(mGameBar!=null) mGameBar.onActivityDestroy();
            }
        });
    }

    @Override
    public void onActivityResume() {
        mSdkHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {
                if(mGameBar!=null) mGameBar.onActivityResume();
            }
        });
    }

    @Override
    public void onActivityPause() {
        mSdkHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {
                if(mGameBar!=null) mGameBar.onActivityPause();
            }
        });
    }

    @Override
    public void showGameBar() {
        mSdkHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {
                if(mGameBar!=null) mGameBar.showGameBar();
            }
        });
    }

    @Override
    public void hideGameBar() {
        mSdkHelper.runWhenReady(new Runnable() {
            @Override
            public void run() {
                if(mGameBar!=null) mGameBar.hideGameBar();
            }
        });
    }

}
