package com.meizu.gamebar;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Callbacks from the game bar: an Intent bundle to start, and a request to take a snapshot.
 */
public interface IMzGameBarResponse extends IInterface{

    /**
     * Get the Intent from GameBar
     *
     * @param intent the Intent used by GameBar.
     */
    public void onStartIntent(Bundle intent);
    
    public void onTakeSnapshot();
    
}
