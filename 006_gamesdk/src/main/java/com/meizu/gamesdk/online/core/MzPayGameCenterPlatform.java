package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.utils.ThreadUtils;

/**
 * Adds the pay-game login entry point; it uses the same sGameCenterPlatform that init sets.
 */
public class MzPayGameCenterPlatform extends MzGameCenterPlatform {

  public static final void loginPayGame(final Activity activity,
      final MzLoginListener loginListener) {
    Log.i("MzGameSDK", "call loginInterface");
    if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
      ThreadUtils.runOnMainThread(new Runnable() {
        @Override
        public void run() {
          Toast.makeText(activity, "请在主线程调用登录", Toast.LENGTH_SHORT).show();
        }
      });
      // Unlike MzGameCenterPlatform.login, this failure callback runs on the calling thread; only
      // the toast goes to the main thread.
      loginListener.onLoginResult(4, null, "请在主线程调用登录");
    } else {
      if (null != sGameCenterPlatform) {
        sGameCenterPlatform.loginPayGame(activity, loginListener);
      }
    }
  }
}
