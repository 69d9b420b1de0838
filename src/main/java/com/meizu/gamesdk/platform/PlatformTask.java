package com.meizu.gamesdk.platform;

/**
 * Callback with a single completion hook. No result or error is passed.
 */
public interface PlatformTask {
    /**
     * Called when the task is done.
     */
    void onDone();
}
