package com.meizu.gamesdk.model.model;

import android.text.TextUtils;

/**
 * The game's identity given to init: its app id and app key. Two infos are equal when both
 * values are equal, so a later init can be checked against the first one.
 */
public final class AppInfo {
    private final String appId;
    private final String appKey;

    public AppInfo(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppKey() {
        return appKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) o;
        return TextUtils.equals(appId, other.appId) && TextUtils.equals(appKey, other.appKey);
    }

    @Override
    public int hashCode() {
        return 31 * (appId == null ? 0 : appId.hashCode()) + (appKey == null ? 0 : appKey.hashCode());
    }
}
