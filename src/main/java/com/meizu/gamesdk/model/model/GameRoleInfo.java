package com.meizu.gamesdk.model.model;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The role info a game submits, carried as a Bundle.
 */
public class GameRoleInfo {

    /**
     * Every entry of the bundle as a string form field; null values are dropped, the same as
     * UpdateInstaller.saveRoleInfo stores them for a resend.
     */
    public static Map<String, String> getParamsMap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) {
                map.put(key, String.valueOf(value));
            }
        }
        return map;
    }
}
