package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.online.platform.SdkHelper;
import com.meizu.gamesdk.utils.ThreadUtils;

/**
 * Adds the pay-game login entry point; it uses the same sGameCenterPlatform that init sets.
 */
public class MzPayGameCenterPlatform extends MzGameCenterPlatform {

    /**
     * 登录接口，要求在主线程调用
     */
    public final static void loginPayGame(final Activity activity, MzLoginListener listener) {
        // Must run on the main thread. From any other thread the login is refused rather than
        // moved to the main thread.
        Log.i("MzGameSDK", "call loginInterface");
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            SdkHelper.getInstance(activity).runWhenReady(new Runnable() {
                @Override
                public void run() {
                    if(sGameCenterPlatform != null) {
                        sGameCenterPlatform.loginPayGame(activity, listener);
                    }
                }
            });
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The toast is posted to the main thread, because a toast cannot be shown from
                    // a thread without a looper.
                    Toast.makeText(activity, "\u8bf7\u5728\u4e3b\u7ebf\u7a0b\u8c03\u7528\u767b\u5f55", Toast.LENGTH_SHORT).show();
                }
            });
            // Unlike MzGameCenterPlatform.login, this failure callback runs on the calling thread; only
            // the toast goes to the main thread.
            // The refusal is reported with code 4 on the caller's thread, and listener must not be
            // null.
            listener.onLoginResult(LoginResultCode.LOGIN_ERROR_AUTH_ERROR, null, 
                    "\u8bf7\u5728\u4e3b\u7ebf\u7a0b\u8c03\u7528\u767b\u5f55");
        }
    }
}
