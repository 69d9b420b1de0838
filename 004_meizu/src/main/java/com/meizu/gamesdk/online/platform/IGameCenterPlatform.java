package com.meizu.gamesdk.online.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;

/**
 * Contract a game-center backend implements; callers go through this type so a different proxy
 * version can be swapped in.
 */
public interface IGameCenterPlatform {
    void init(Context context, String appId, String appKey);
    void login(Activity activity, MzLoginListener loginListener);
    void payOnline(Activity activity, Bundle payInfoBundle, MzPayListener payListener);
    void logout(Context context);
}
