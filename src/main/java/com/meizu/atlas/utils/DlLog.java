/*
 * Thin wrappers over android.util.Log that write each message at the matching level under the
 * shared Constants.TAG tag.
 */
package com.meizu.atlas.utils;

import android.util.Log;

/**
 * 日志打印
 */

public class DlLog {

    public static void i(String msg) {
        Log.i(Constants.TAG, msg);
    }

    public static void d(String msg) {
        Log.d(Constants.TAG, msg);
    }

    public static void e(String msg) {
        Log.e(Constants.TAG, msg);
    }

    public static void w(String msg) {
        Log.w(Constants.TAG, msg);
    }
}
