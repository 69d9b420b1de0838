/*
 * STAND-IN for the offline plugin (com.meizu.gameservice.offline), a plugin APK outside this project:
 * its platform implementation, under the class name the SDK loads from the atlas plugin class
 * loader; the plugin's binder (PluginGameCenterPlatform, fetched through RePlugin) serves the same
 * object. It answers from what it receives: init keeps the game's identity, singlePay answers unpaid
 * unless a test's own call sets payPaid, orderQueryConfirm confirms the last paid order.
 */
package com.meizu.gameservice.offline.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.offline.platform.IGameCenterPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameCenterPlatformImpl implements IGameCenterPlatform {

    /** Pay answers unpaid unless a test's own call sets this. */
    public static volatile boolean payPaid;

    /** The names of the calls received by any instance, in order, and the last identity init got. */
    public static final List<String> methods = Collections.synchronizedList(new ArrayList<String>());
    public static volatile Bundle lastInit;

    private String mAppId;
    /** The last order paid and not confirmed yet. */
    private Bundle mPaidOrder;

    @Override
    public void init(Context context, String appId, String appkey) {
        Bundle identity = new Bundle();
        identity.putString("appid", appId);
        identity.putString("appkey", appkey);
        received("init", identity);
        lastInit = identity;
        mAppId = appId;
    }

    @Override
    public void singlePay(Activity context, Bundle payInfo, MzPayListener listener) {
        received("singlePay", payInfo);
        if (payPaid) {
            mPaidOrder = payInfo;
            listener.onPayResult(0, payInfo, "paid to " + mAppId);
        } else {
            listener.onPayResult(2, payInfo, "unpaid");
        }
    }

    @Override
    public void orderQueryConfirm(Activity context, MzPayListener listener) {
        received("orderQueryConfirm", null);
        Bundle order = mPaidOrder;
        mPaidOrder = null;
        listener.onPayResult(order != null ? 0 : 2, order, order != null ? "confirmed" : "no paid order");
    }

    private static void received(String method, Bundle data) {
        methods.add(method);
        System.out.println("offline plugin stand-in: " + method + " " + data);
    }
}
