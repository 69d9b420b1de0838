/*
 * Reads the calling user id by reflecting on UserHandle.getCallingUserId, and falls back to user 0
 * when the reflective call fails.
 */
package com.meizu.atlas.utils;

import android.os.UserHandle;
import android.util.Log;

import org.joor.Reflect;

public class UserHandleCompat {

    public static int getCallingUserId() {
        try {
            Reflect reflect = Reflect.on(UserHandle.class).call("getCallingUserId");
            return (Integer) reflect.get();
        } catch (Exception e) {
            Log.w("getCallingUserId", e);
        }

        return 0;
    }

}
