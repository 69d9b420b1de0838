package com.meizu.gamesdk.online.platform.proxy.v2;

import android.app.Activity;

import com.meizu.gamesdk.online.platform.IGameBar;
import com.meizu.gamesdk.online.platform.proxy.v2.gamecenter.platform.GameBarPlatformImpl;

/**
 * Forwards every IGameBar call unchanged to one GameBarPlatformImpl built for the given activity
 * and gravity. No state of its own.
 */
public class GameBarPlatformProxyV2 implements IGameBar {
  private GameBarPlatformImpl mGameBar;

  public GameBarPlatformProxyV2(Activity activity, int gravity) {
    mGameBar = new GameBarPlatformImpl(activity, gravity);
  }

  @Override
  public void onActivityCreate() {
    mGameBar.onActivityCreate();
  }

  @Override
  public void onActivityDestroy() {
    mGameBar.onActivityDestroy();
  }

  @Override
  public void onActivityResume() {
    mGameBar.onActivityResume();
  }

  @Override
  public void onActivityPause() {
    mGameBar.onActivityPause();
  }

  @Override
  public void showGameBar() {
    mGameBar.showGameBar();
  }

  @Override
  public void hideGameBar() {
    mGameBar.hideGameBar();
  }
}
