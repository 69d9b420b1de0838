/*
 * Callback for payment results: a result code, a Bundle of data and a message.
 */
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {
    /**
     * 支付结果回调
     */
    void onPayResult(int resultCode, Bundle data, String message);
}
