package com.meizu.gamesdk.common;

import com.meizu.gamesdk.online.platform.StringConstants;

/**
 * The SDK's directory on shared storage.
 */
public final class SdkDirectory {

    private SdkDirectory() {
    }

    /**
     * &lt;external storage&gt;/meizu/game_sdk.
     */
    public static String getRootPath() {
        return StringConstants.SDK_DIR;
    }
}
