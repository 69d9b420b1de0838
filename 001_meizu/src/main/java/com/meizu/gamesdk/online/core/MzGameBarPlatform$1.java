package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.util.Log;

import com.meizu.gamesdk.online.platform.proxy.v2.GameBarPlatformProxyV2;
import com.meizu.gamesdk.online.platform.proxy.v3.GameBarPlatformProxyV3;

/**
 * Picks the game bar proxy: V3 when the plugin is installed, otherwise V2.
 */
class MzGameBarPlatform$1 implements Runnable {
    final Activity activity;
    final int initGravity;
    final MzGameBarPlatform platform;

    MzGameBarPlatform$1(MzGameBarPlatform platform, Activity activity, int initGravity) {
        this.platform = platform;
        this.activity = activity;
        this.initGravity = initGravity;
    }

    @Override
    public void run() {
        if(platform.mSdkHelper.isPluginInstalled()) {
            // If building V3 throws, V2 is used instead, so the bar still gets assigned.
            try {
                platform.mGameBar = new GameBarPlatformProxyV3(this.activity, this.initGravity);
            } catch (Exception e) {
                Log.w("MzGameBarPlatform", e);
                platform.mGameBar = new GameBarPlatformProxyV2(this.activity, this.initGravity);
            }
        } else {
            platform.mGameBar = new GameBarPlatformProxyV2(this.activity, this.initGravity);
        }

    }
}
