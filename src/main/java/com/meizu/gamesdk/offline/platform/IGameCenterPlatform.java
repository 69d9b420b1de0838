/*
 * Contract for a game-center payment platform: it is set up with an app id and key, then runs
 * single payments and order confirmations that report to an MzPayListener.
 */
package com.meizu.gamesdk.offline.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;

public interface IGameCenterPlatform {

    public void init(Context context, String appId, String appkey);

    public void singlePay(Activity context, Bundle payInfo, MzPayListener listener);

    public void orderQueryConfirm(Activity context, MzPayListener listener);

}
