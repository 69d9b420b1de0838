/*
 * STAND-IN for the offline plugin (com.meizu.gameservice.offline), a plugin APK outside this project:
 * the binder it exports through RePlugin as "PluginGameCenterPlatform" (the RePlugin stand-in makes
 * it by this class name). It serves the plugin's platform (GameCenterPlatformImpl): init gives it
 * the identity from the Bundle, request pays the order in the Bundle, query confirms the paid
 * order; their answers go back through the callback. The other calls are only logged.
 */
package com.meizu.gameservice.offline;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.meizu.gamecenter.aidl.IGameCenterCallback;
import com.meizu.gamecenter.aidl.IGameCenterPlatform;
import com.meizu.gameservice.offline.platform.GameCenterPlatformImpl;
import com.meizu.gamesdk.model.callback.MzPayListener;

public class PluginGameCenterPlatform extends IGameCenterPlatform.Stub {

    private static final String TAG = "OfflinePluginStandIn";

    private final GameCenterPlatformImpl platform = new GameCenterPlatformImpl();

    @Override
    public void init(Bundle bundle) {
        platform.init(null, bundle.getString("appid"), bundle.getString("appkey"));
    }

    @Override
    public void request(Bundle bundle, IGameCenterCallback callback) {
        platform.singlePay(null, bundle, answerTo(callback));
    }

    @Override
    public void query(Bundle bundle, IGameCenterCallback callback) {
        platform.orderQueryConfirm(null, answerTo(callback));
    }

    @Override
    public void notifyEvent(Bundle bundle) {
        Log.i(TAG, "notifyEvent " + bundle);
    }

    @Override
    public void report(Bundle bundle) {
        Log.i(TAG, "report " + bundle);
    }

    @Override
    public void registerCallback(IGameCenterCallback callback) {
        Log.i(TAG, "registerCallback " + callback);
    }

    @Override
    public void execute(Bundle bundle, IGameCenterCallback callback) {
        Log.i(TAG, "execute " + bundle);
    }

    private static MzPayListener answerTo(final IGameCenterCallback callback) {
        return new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle data, String message) {
                try {
                    callback.onResult(code, data, message);
                } catch (RemoteException e) {
                    Log.w(TAG, e);
                }
            }
        };
    }
}
