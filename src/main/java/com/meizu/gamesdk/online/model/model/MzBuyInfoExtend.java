package com.meizu.gamesdk.online.model.model;

import android.os.Bundle;

/**
 * A buy info together with the app id and app key of the game that pays; this is the pay
 * request sent to the game service.
 */
public class MzBuyInfoExtend {
    private MzBuyInfo mBuyInfo;
    private String mAppId;
    private String mAppKey;

    public MzBuyInfoExtend(MzBuyInfo buyInfo, String appId, String appKey) {
        mBuyInfo = buyInfo;
        mAppId = appId;
        mAppKey = appKey;
    }

    /**
     * The buy info's bundle plus "appid" and "appkey", the keys every other request uses.
     */
    public Bundle toBundle() {
        Bundle bundle = mBuyInfo.toBundle();
        bundle.putString("appid", mAppId);
        bundle.putString("appkey", mAppKey);
        return bundle;
    }
}
