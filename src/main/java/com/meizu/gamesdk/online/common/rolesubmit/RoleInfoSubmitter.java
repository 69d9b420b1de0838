package com.meizu.gamesdk.online.common.rolesubmit;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.core.controller.UpdateInstaller;
import com.meizu.gamesdk.http.HttpCallback;
import com.meizu.gamesdk.http.UrlRequest;
import com.meizu.gamesdk.model.model.GameRoleInfo;

import java.util.Map;

public class RoleInfoSubmitter {

    private final static String TAG = RoleInfoSubmitter.class.getSimpleName();

    /**
     * Submits role info over HTTP. A null bundle means "resend what was saved earlier"; a non-null
     * bundle is a fresh submission.
     * <p>
     * With a null bundle, the role info stored earlier is sent again; otherwise the given bundle
     * is sent.
     */
    public static void submitRoleInfo(final Context context, Bundle bundle){
        Map<String, String> roleInfo = null;
        if(bundle == null){
            roleInfo = UpdateInstaller.getRoleInfo(context);
        }
        else {
            roleInfo = GameRoleInfo.getParamsMap(bundle);
        }

        // An empty map sends nothing and leaves any saved role info untouched.
        if(roleInfo.size() > 0){

            // The uid becomes the last path segment; a missing uid appends the text "null".
            // The uid is taken from the map itself, so a map without "uid" yields a URL ending in
            // "null".
            String url = new StringBuilder("https://api.game.example/game/submit/userinfo/").append(roleInfo.get("uid")).toString();
            UrlRequest request = new UrlRequest();
            request.postAsync(url, roleInfo, new HttpCallback() {

                @Override
                public void onSuccess(String response) {
                    Log.i(TAG, "submit role info success by jar");
                    UpdateInstaller.clearRoleInfo(context);
                }

                @Override
                public void onFailure(int httpStatus, String response) {
                    Log.i(TAG, "submit role info fail by jar code: " + httpStatus +" msg: " + response);
                    // A failed resend drops the stored copy. A failed fresh submit stores the
                    // bundle through saveRoleInfo.
                    if(bundle == null) UpdateInstaller.clearRoleInfo(context);
                    else UpdateInstaller.saveRoleInfo(context, bundle);
                }
            });
        }

    }
}
