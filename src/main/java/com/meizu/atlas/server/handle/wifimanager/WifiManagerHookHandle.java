package com.meizu.atlas.server.handle.wifimanager;

import android.content.Context;

import com.meizu.atlas.server.BaseHookHandle;

/**
 * The method hooks of the Wi-Fi manager: none, so every call goes to the real object unchanged.
 */
public final class WifiManagerHookHandle extends BaseHookHandle {

    public WifiManagerHookHandle(Context context) {
        super(context);
    }
}
