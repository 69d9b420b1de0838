package com.meizu.atlas.utils;

import android.util.Log;

import org.joor.Reflect;

import java.lang.reflect.InvocationTargetException;

/**
 * Reads system properties by reflection, because android.os.SystemProperties is not part of the
 * public SDK.
 */
public class SystemPropertiesCompat {
    private static Class<?> sClass;

    /**
     * The class is looked up by reflection once and cached; concurrent first calls may each look
     * it up, which is harmless.
     */
    private static Class<?> getSystemPropertiesClass() throws ClassNotFoundException {
        // The class is cached after the first successful lookup; a failed lookup is retried on the
        // next call.
        if (sClass == null) {
            sClass = Class.forName("android.os.SystemProperties");
        }
        return sClass;
    }

    private static String getInner(String key, String defaultValue) throws NoSuchMethodException,
            IllegalAccessException, InvocationTargetException, ClassNotFoundException {
        Class clazz = getSystemPropertiesClass();
        // Calls the static get(key, defaultValue) on the hidden class.
        Reflect reflect = Reflect.on(clazz)
                .call("get", key, defaultValue);
        return reflect.get();
    }

    /**
     * Any reflection failure is logged and the caller's default is returned, so this never throws.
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
