/*
 * STAND-IN for the V3 plugin GameService.apk (a plugin APK outside this project): its game-center
 * implementation, under the class name the SDK loads through the atlas plugin class loader
 * (ServerRegistry.getSession().classLoader). It answers from what it receives, like the
 * game-center app's stand-in: init keeps the game's identity, login gives an account made from
 * it; the plugin keeps no purchases, so a pay-game login answers "not bought" and pay unpaid.
 */
package com.meizu.gameservice.online.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.LoginResultCode;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.platform.IGameCenterPlatform;

import java.util.ArrayList;
import java.util.List;

public class GameCenterPlatformImpl implements IGameCenterPlatform {

    /** Every call received by any instance, in order: its method name and its Bundle. */
    public static final List<String> methods = new ArrayList<String>();
    public static final List<Bundle> requests = new ArrayList<Bundle>();

    private String mAppId = "";
    private String mAppKey = "";

    @Override
    public void init(Context context, String appId, String appKey) {
        Bundle identity = new Bundle();
        identity.putString("appid", appId);
        identity.putString("appkey", appKey);
        identity.putString("packageName", context.getPackageName());
        received("init", identity);
        mAppId = appId;
        mAppKey = appKey;
    }

    @Override
    public void login(Activity activity, MzLoginListener listener) {
        received("login", null);
        // The account is made from the game's identity: its appid names the user.
        listener.onLoginResult(0, new MzAccountInfo("player-" + mAppId, String.valueOf(Math.abs(mAppId.hashCode())),
                Integer.toHexString((mAppId + mAppKey).hashCode())), "login success");
    }

    @Override
    public void loginPayGame(Activity activity, MzLoginListener listener) {
        received("loginPayGame", null);
        listener.onLoginResult(LoginResultCode.LOGIN_ERROR_GAME_VERIFY_ERROR, null, "game not bought");
    }

    @Override
    public void payOnline(Activity activity, Bundle customData, MzPayListener listener) {
        received("payOnline", customData);
        listener.onPayResult(2, customData, "unpaid");
    }

    @Override
    public void logout(Context context) {
        received("logout", null);
    }

    @Override
    public void logout(Context context, MzLoginListener listener) {
        received("logout", null);
        listener.onLoginResult(-1, null, "logged out");
    }

    @Override
    public void exitSDK(Activity activity, MzExitListener listener) {
        received("exitSDK", null);
        listener.callback(MzExitListener.CODE_SDK_EXIT, "exit");
    }

    @Override
    public void authenticateID(Activity activity, MzAuthenticateListener listener) {
        received("authenticateID", null);
        listener.onAuthenticateIDResult(MzAuthenticateListener.CODE_AUTHENTICATED_ID_SUCCESS, "authenticated " + mAppId);
    }

    @Override
    public void submitRoleInfo(Activity activity, Bundle bundle) {
        received("submitRoleInfo", bundle);
    }

    @Override
    public void setMzAuthenticateListener(Activity activity, MzAuthenticateListener listener) {
        received("setMzAuthenticateListener", null);
    }

    private static synchronized void received(String method, Bundle data) {
        methods.add(method);
        requests.add(data);
        System.out.println("V3 plugin stand-in: " + method + " " + data);
    }

    /** The last Bundle that the named method received, or null. */
    public static synchronized Bundle lastRequest(String method) {
        int i = methods.lastIndexOf(method);
        return i < 0 ? null : requests.get(i);
    }
}
