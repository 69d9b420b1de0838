package com.meizu.gamesdk.online.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;

/**
 * Contract for each versioned proxy; MzGameCenterPlatform calls it from SdkHelper's work queue and
 * only after an instance exists.
 */
public interface IGameCenterPlatform {
    void init(Context context, String appId, String appKey);
    void login(Activity activity, MzLoginListener listener);
    void logout(Context context);
    void logout(Context context, MzLoginListener listener);
    void payOnline(Activity activity, Bundle data, MzPayListener listener);
    void exitSDK(Activity activity, MzExitListener listener);
}
