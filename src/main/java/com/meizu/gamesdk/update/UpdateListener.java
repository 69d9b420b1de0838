/*
 * Callback told when an update start has finished, with whether it succeeded.
 */
package com.meizu.gamesdk.update;

public interface UpdateListener {
    void onUpdateEnd(boolean success);
}
