package com.meizu.gamesdk.online.platform.proxy.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform.PlatformImpl;

/**
 * Adapter that maps the generic platform interface onto PlatformImpl's version-2 methods.
 */
public class GameCenterPlatformProxyV2 implements IGameCenterPlatform {
    private PlatformImpl mGameCenterPlatform = new PlatformImpl();

    @Override
    public void init(Context context, String appId, String appKey) {
        mGameCenterPlatform.init2(context, appId, appKey);
    }

    @Override
    public void login(Activity activity, MzLoginListener loginListener) {
        mGameCenterPlatform.login2(activity, loginListener);
    }

    @Override
    public void payOnline(Activity activity, Bundle payInfoBundle, MzPayListener payListener) {
        mGameCenterPlatform.payOnline2(activity, payInfoBundle, payListener);
    }

    @Override
    public void logout(Context context) {
        // Logout does no sign-out of its own here; it only forwards the context to reportEvent.
        mGameCenterPlatform.reportEvent(context);
    }
}
