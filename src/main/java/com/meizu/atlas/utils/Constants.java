/*
 * Holds the dynamic loader's log tag, used by DlLog, and two string keys.
 */
package com.meizu.atlas.utils;

/**
 * 常量
 */

public class Constants {
    public static final String TAG = "DYNAMIC_LOADER";

    public static final String KEY_PROXY_FLAG = "key_proxy_flag";
    public static final String KEY_DELIVER_INTENT = "key_deliver_intent";
}
