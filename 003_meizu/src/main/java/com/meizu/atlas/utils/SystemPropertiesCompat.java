package com.meizu.atlas.utils;

import android.util.Log;

import com.meizu.atlas.reflect.Reflect;

import java.lang.reflect.InvocationTargetException;

public class SystemPropertiesCompat {
    private static Class sClass;

    /**
     * The class is looked up by reflection once and cached; concurrent first calls may each look
     * it up, which is harmless.
     */
    private static Class getInstance() throws ClassNotFoundException {
        if (sClass == null) {
            sClass = Class.forName("android.os.SystemProperties");
        }
        return sClass;
    }

    private static String getInner(String key, String defaultValue) throws NoSuchMethodException,
            IllegalAccessException, InvocationTargetException, ClassNotFoundException {
        Class clazz = getInstance();
        // Calls the static get(key, defaultValue) on the hidden class.
        Reflect reflect = Reflect.on(clazz)
                .call("get", key, defaultValue);
        return reflect.get();
    }

    /**
     * Any reflection failure is logged and the caller's default is returned, so this never throws.
     */
    public static String get(String key, String defaultValue) {
        try {
            return getInner(key, defaultValue);
        } catch (Exception e) {
            Log.w("getInner", e);
            return defaultValue;
        }
    }
}
