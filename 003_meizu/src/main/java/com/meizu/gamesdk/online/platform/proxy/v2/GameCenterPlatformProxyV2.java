package com.meizu.gamesdk.online.platform.proxy.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;
import com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform.PlatformImpl;

/**
 * Forwards every IGameCenterPlatform call unchanged to a single PlatformImpl created with this
 * proxy. No arguments are checked here.
 */
public class GameCenterPlatformProxyV2 implements IGameCenterPlatform {
  private PlatformImpl mGameCenterPlatform;

  public GameCenterPlatformProxyV2() {
    mGameCenterPlatform = new PlatformImpl();
  }

  /**
   * appId and appKey are passed on as given, without validation.
   */
  @Override
  public void init(Context context, String appId, String appKey) {
    mGameCenterPlatform.init(context, appId, appKey);
  }

  @Override
  public void login(Activity activity, MzLoginListener listener) {
    mGameCenterPlatform.login(activity, listener);
  }

  @Override
  public void payOnline(Activity activity, Bundle buyInfo, MzPayListener listener) {
    mGameCenterPlatform.payOnline(activity, buyInfo, listener);
  }

  @Override
  public void logout(Context context) {
    mGameCenterPlatform.logout(context);
  }

  /**
   * This overload also hands the login listener through. The other logs out without one.
   */
  @Override
  public void logout(Context context, MzLoginListener listener) {
    mGameCenterPlatform.logout(context, listener);
  }

  @Override
  public void exitSDK(Activity context, MzExitListener listener) {
    mGameCenterPlatform.exitSDK(context, listener);
  }

  @Override
  public void authenticateID(Activity context, MzAuthenticateListener listener) {
    mGameCenterPlatform.authenticateID(context, listener);
  }
}
