package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzPayParams;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The offline platform as a single-player game uses it: init, singlePay and orderQueryConfirm
 * through the offline plugin (its stand-in, installed through the RePlugin stand-in).
 */
public final class OfflineExample {

    private OfflineExample() {
    }

    public static void run(Activity game) throws Exception {
        System.out.println("game: offline plugin installed: " + OfflinePluginStandIn.install(game));
        final List<String> answers = new ArrayList<String>();
        System.out.println("game: offline MzGameCenterPlatform.init(" + ExampleGameActivity.APP_ID + ", "
                + ExampleGameActivity.APP_KEY + ")");
        MzGameCenterPlatform.init(game, ExampleGameActivity.APP_ID, ExampleGameActivity.APP_KEY);

        Bundle order = new Bundle();
        order.putString(MzPayParams.ORDER_KEY_ORDER_ID, "offline-1");
        order.putString(MzPayParams.ORDER_KEY_AMOUNT, "1.00");
        order.putString(MzPayParams.ORDER_KEY_PRODUCT_SUBJECT, "extra life");
        MzGameCenterPlatform.singlePay(game, order, listener("singlePay", answers));
        MzGameCenterPlatform.orderQueryConfirm(game, listener("orderQueryConfirm", answers));

        GameCenterStandIn.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answers.size() >= 2;
            }
        });
        if (answers.size() < 2) {
            System.out.println("game: offline calls answered: " + answers);
        }
    }

    private static MzPayListener listener(final String call, final List<String> answers) {
        return new MzPayListener() {
            @Override
            public void onPayResult(int code, Bundle data, String message) {
                String order = data == null ? "" : data.getString(MzPayParams.ORDER_KEY_ORDER_ID) + " ";
                System.out.println("game: offline " + call + ": " + code + " " + order + message);
                answers.add(call);
            }
        };
    }
}
