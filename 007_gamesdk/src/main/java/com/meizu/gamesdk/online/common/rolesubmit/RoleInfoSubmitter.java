package com.meizu.gamesdk.online.common.rolesubmit;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.controller.InstallController;
import com.meizu.gamesdk.http.HttpCallback;
import com.meizu.gamesdk.http.HttpRequest;
import com.meizu.gamesdk.model.model.GameRoleInfo;

import java.util.Map;

public class RoleInfoSubmitter {

    private static final String TAG = RoleInfoSubmitter.class.getSimpleName();

    /**
     * Submits role info over HTTP. A null bundle means "resend what was saved earlier"; a non-null
     * bundle is a fresh submission.
     */
    public static void submitRoleInfo(final Context context, final Bundle bundle) {
        Map<String, String> paramsMap;
        if (null == bundle) {
            paramsMap = InstallController.getPendingRoleInfo(context);
        } else {
            paramsMap = GameRoleInfo.getParamsMap(bundle);
        }
        // An empty map sends nothing and leaves any saved role info untouched.
        if (paramsMap.size() > 0) {
            // The uid is taken from the map itself, so a map without "uid" yields a URL ending in
            // "null".
            final String url = "https://api.game.example/game/submit/userinfo/" + paramsMap.get("uid");
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.request(url, paramsMap, new HttpCallback() {

                @Override
                public void onSuccess(String response) {
                    Log.i(TAG, "submit role info success by jar");
                    InstallController.clearPendingRoleInfo(context);
                }

                @Override
                public void onFailure(int code, String msg) {
                    Log.i(TAG, "submit role info fail by jar code: " + code + " msg: " + msg);
                    if (null != bundle) {
                        InstallController.savePendingRoleInfo(context, bundle);
                    } else {
                        InstallController.clearPendingRoleInfo(context);
                    }
                }
            });
        }
    }
}
