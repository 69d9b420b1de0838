package com.meizu.gamesdk.online.platform.proxy.v2;

import android.app.Activity;

import com.meizu.gamesdk.online.platform.IGameBar;
import com.meizu.gamesdk.online.platform.proxy.v2.session.GameBarPlatform;

/**
 * Forwards every IGameBar call to one GameBarPlatform built for the given activity and gravity.
 * No state of its own.
 */
public class GameBarPlatformProxyV2 implements IGameBar {
  private GameBarPlatform mGameBar;

  public GameBarPlatformProxyV2(Activity activity, int gravity) {
    mGameBar = new GameBarPlatform(activity, gravity);
  }

  @Override
  public void onActivityCreate() {
    mGameBar.initService();
  }

  @Override
  public void onActivityDestroy() {
    mGameBar.release();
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
