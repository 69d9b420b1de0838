package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;
import com.meizu.gamesdk.model.model.MzPayParams;
import com.meizu.gamesdk.online.common.exception.ParamsException;
import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.meizu.gamesdk.online.core.MzPayGameCenterPlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * A short example game: it uses only the SDK's public API. It calls init when it starts, has the
 * game bar through its lifecycle, and prints each answer its listeners get.
 */
public class ExampleGameActivity extends Activity {

    static final String APP_ID = "2881726";
    static final String APP_KEY = "b6f0c1e2a3d44c5f9e8d7c6b5a493827";

    /** The calls answered so far. */
    private final List<String> answered = new ArrayList<String>();
    MzAccountInfo account;
    MzGameBarPlatform gameBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("game: MzGameCenterPlatform.init(" + APP_ID + ", " + APP_KEY + ")");
        MzGameCenterPlatform.init(this, APP_ID, APP_KEY);
        gameBar = new MzGameBarPlatform(this, MzGameBarPlatform.GRAVITY_RIGHT_BOTTOM);
        gameBar.onActivityCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameBar.onActivityResume();
    }

    @Override
    protected void onPause() {
        gameBar.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        gameBar.onActivityDestroy();
        super.onDestroy();
    }

    void login() {
        MzGameCenterPlatform.login(this, loginListener("login"));
    }

    void loginPayGame() {
        MzPayGameCenterPlatform.loginPayGame(this, loginListener("loginPayGame"));
    }

    void pay() {
        Bundle order = new Bundle();
        order.putString(MzPayParams.ORDER_KEY_ORDER_ID, "order-1");
        order.putString(MzPayParams.ORDER_KEY_ORDER_APPID, APP_ID);
        order.putString(MzPayParams.ORDER_KEY_AMOUNT, "6.00");
        order.putString(MzPayParams.ORDER_KEY_PRODUCT_ID, "gems-60");
        order.putString(MzPayParams.ORDER_KEY_PRODUCT_SUBJECT, "60 gems");
        order.putInt(MzPayParams.ORDER_KEY_BUY_COUNT, 1);
        MzGameCenterPlatform.payOnline(this, order, payListener("payOnline"));
    }

    void authenticateID() {
        MzGameCenterPlatform.setMzAuthenticateListener(this, authenticateListener("authenticate broadcast"));
        MzGameCenterPlatform.authenticateID(this, authenticateListener("authenticateID"));
    }

    void realNameInfo() {
        MzGameCenterPlatform.getMzAuthInfo(this, APP_ID, account, new MzAuthInfoListener() {
            @Override
            public void onSuccess(int status, MzAuthInfo info) {
                answer("getMzAuthInfo", status, "age " + info.getAge());
            }

            @Override
            public void onFailed(int code, String msg) {
                answer("getMzAuthInfo", code, msg);
            }
        });
    }

    void submitRoleInfo() throws ParamsException {
        System.out.println("game: submitRoleInfo(role-1)");
        MzGameCenterPlatform.submitRoleInfo(this, PlayerInfoExample.role(account.getUid(), "role-1"));
    }

    void logout() {
        MzGameCenterPlatform.logout(this, loginListener("logout"));
    }

    void exit() {
        MzGameCenterPlatform.exitSDK(this, new MzExitListener() {
            @Override
            public void callback(int code, String msg) {
                answer("exitSDK", code, msg);
            }
        });
    }

    /** A single-player game uses the offline platform instead: init, pay, and confirm its orders. */
    void playOffline() {
        System.out.println("game: offline MzGameCenterPlatform.init(" + APP_ID + ", " + APP_KEY + ")");
        com.meizu.gamesdk.offline.core.MzGameCenterPlatform.init(this, APP_ID, APP_KEY);
        Bundle order = new Bundle();
        order.putString(MzPayParams.ORDER_KEY_ORDER_ID, "offline-1");
        order.putString(MzPayParams.ORDER_KEY_AMOUNT, "1.00");
        order.putString(MzPayParams.ORDER_KEY_PRODUCT_SUBJECT, "extra life");
        com.meizu.gamesdk.offline.core.MzGameCenterPlatform.singlePay(this, order, payListener("offline singlePay"));
        com.meizu.gamesdk.offline.core.MzGameCenterPlatform.orderQueryConfirm(this, payListener("offline orderQueryConfirm"));
    }

    private MzPayListener payListener(final String call) {
        return new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle info, String msg) {
                answer(call, code, (info == null ? "" : info.getString(MzPayParams.ORDER_KEY_ORDER_ID) + " ") + msg);
            }
        };
    }

    private MzAuthenticateListener authenticateListener(final String call) {
        return new MzAuthenticateListener() {
            @Override
            public void onAuthenticateIDResult(int code, String msg) {
                answer(call, code, msg);
            }
        };
    }

    private MzLoginListener loginListener(final String call) {
        return new MzLoginListener() {
            @Override
            public void onLoginResult(int code, MzAccountInfo info, String msg) {
                if (info != null) {
                    account = info;
                }
                answer(call, code, info == null ? msg : info.getName() + " uid " + info.getUid());
            }
        };
    }

    private synchronized void answer(String call, int code, String msg) {
        System.out.println("game: " + call + ": " + code + " " + msg);
        answered.add(call);
    }

    synchronized boolean answered(String call) {
        return answered.contains(call);
    }
}
