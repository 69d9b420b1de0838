package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzPayParams;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.meizu.gamesdk.online.core.MzPayGameCenterPlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * A short example game: it uses only the SDK's public API and prints each call it makes and each
 * answer its listeners get.
 */
public class ExampleGameActivity extends Activity {

    static final String APP_ID = "2881726";
    static final String APP_KEY = "b6f0c1e2a3d44c5f9e8d7c6b5a493827";

    /** Every answer a listener got, in order, as "call: code message". */
    final List<String> answers = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("game: MzGameCenterPlatform.init(" + APP_ID + ", " + APP_KEY + ")");
        MzGameCenterPlatform.init(this, APP_ID, APP_KEY);
    }

    void login() {
        MzGameCenterPlatform.login(this, loginListener("login"));
    }

    void loginPayGame() {
        MzPayGameCenterPlatform.loginPayGame(this, loginListener("loginPayGame"));
    }

    void pay(String orderId) {
        Bundle order = new Bundle();
        order.putString(MzPayParams.ORDER_KEY_ORDER_ID, orderId);
        order.putString(MzPayParams.ORDER_KEY_ORDER_APPID, APP_ID);
        order.putString(MzPayParams.ORDER_KEY_AMOUNT, "6.00");
        order.putString(MzPayParams.ORDER_KEY_PRODUCT_ID, "gems-60");
        order.putString(MzPayParams.ORDER_KEY_PRODUCT_SUBJECT, "60 gems");
        order.putInt(MzPayParams.ORDER_KEY_BUY_COUNT, 1);
        MzGameCenterPlatform.payOnline(this, order, new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle info, String msg) {
                answer("payOnline", code, (info == null ? "" : info.getString(MzPayParams.ORDER_KEY_ORDER_ID) + " ") + msg);
            }
        });
    }

    void logout() {
        System.out.println("game: MzGameCenterPlatform.logout(context)");
        MzGameCenterPlatform.logout(this);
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

    void authenticateID() {
        MzGameCenterPlatform.setMzAuthenticateListener(this, authenticateListener("authenticate broadcast"));
        MzGameCenterPlatform.authenticateID(this, authenticateListener("authenticateID"));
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
            public void onLoginResult(int code, MzAccountInfo account, String msg) {
                answer(call, code, account == null ? msg : account.getName() + " uid " + account.getUid());
            }
        };
    }

    synchronized void answer(String call, int code, String msg) {
        String line = call + ": " + code + " " + msg;
        System.out.println("game: " + line);
        answers.add(line);
    }

    /** The answers that start with call. */
    synchronized List<String> answersTo(String call) {
        List<String> found = new ArrayList<String>();
        for (String line : answers) {
            if (line.startsWith(call + ":")) {
                found.add(line);
            }
        }
        return found;
    }
}
