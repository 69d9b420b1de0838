package com.meizu.atlas.utils;

import android.util.Log;

import com.meizu.atlas.reflect.Reflect;

/**
 * Reads system properties by reflection, because android.os.SystemProperties is not part of the
 * public SDK.
 */
public class SystemPropertiesCompat {
    private static Class<?> sClass;

    private static Class<?> getInstance() throws ClassNotFoundException {
        // The class is cached after the first successful lookup; a failed lookup is retried on the
        // next call.
        if (sClass == null) {
            sClass = Class.forName("android.os.SystemProperties");
        }
        return sClass;
    }

    private static String getInner(String key, String defValue) throws ClassNotFoundException {
        Reflect systemProperties = Reflect.on(getInstance());
        return systemProperties.call("get", key, defValue).get();
    }

    /**
     * Never throws: any reflection failure is logged and defValue is returned unchanged.
     */
    public static String get(String key, String defValue) {
        String result = defValue;
        try {
            result = getInner(key, defValue);
        } catch (Exception e) {
            Log.w("getInner", e);
        }
        return result;
    }
}
