package com.meizu.gamebar;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Game bar calls. onResume passes a response object for callbacks, while the other calls only take
 * a parameter bundle.
 */
public interface IMzGameBarService extends IInterface {

    /**
     * init GameBar
     *
     * @param bundle 初始化参数
     */
    public void init(Bundle bundle);

    /**
     * show GameBar window
     * 
     * @param bundle 参数
     */
    public void showGameBar(Bundle bundle);

    /**
     * hide GameBar window
     * 
     * @param bundle 参数
     */
    public void hideGameBar(Bundle bundle);
    
    /**
     * call when target activity get onResume()
     *
     * @param bundle 参数
     * @param r 从该方法接收的回调
     */
    public void onResume(Bundle bundle, IMzGameBarResponse r);
    
    /**
     * call when target activity get onPause()
     *
     * @param bundle 参数
     */
    public void onPause(Bundle bundle);
    
}
